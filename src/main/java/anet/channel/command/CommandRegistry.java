/*
 * Singleton that keeps a map from class to command instance and a copy-on-write list of commands;
 * execute and cleanup are native. The static block fixes implClasses to exactly MetricsCommand and
 * PropertyCommand.
 */
package anet.channel.command;

public class CommandRegistry {
    private static Class<? extends AbstractCommand>[] implClasses;
    java.util.Map<Class, AbstractCommand> commands;
    /**
     * Iteration sees a snapshot, so the list may be changed while it is being walked.
     */
    java.util.concurrent.CopyOnWriteArrayList<AbstractCommand> observers;
    
    static {
        com.ali.fixHelper.fixfunc(new int[] {7813,7814,7815,7816});
        CommandRegistry.implClasses = new Class[]{
                anet.channel.command.MetricsCommand.class,
                anet.channel.command.PropertyCommand.class
        };
    }
    
    public static CommandRegistry getInstance() {
        return Holder.instance;
    }
    
    private CommandRegistry() {
    
    }
    
    private native void cleanup();
    
    public native <T> T execute(int i, Object... args);
    
    // Holds the lazily created singleton
    private static class Holder {
        static CommandRegistry instance = new CommandRegistry();
    }
}
