/*
 * Base type for commands that are run through an int-selected execute taking variadic arguments.
 * The static block creates two shared objects once, and every subclass sees them as emptyKey and
 * emptyValue.
 */
package anet.channel.command;

public abstract class AbstractCommand {
    /**
     * Each is a distinct bare Object, so it is equal only to itself.
     */
    protected static Object emptyKey;
    
    protected static Object emptyValue;
    
    static {
        com.ali.fixHelper.fixfunc(new int[] {7561,1});
        AbstractCommand.emptyValue = new Object();
        AbstractCommand.emptyKey = new Object();
    }
    
    public AbstractCommand() {
    
    }
    
    protected abstract Object execute(int i, Object... args);
}
