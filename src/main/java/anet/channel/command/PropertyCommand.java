/*
 * Command that stores string properties in a ConcurrentHashMap, which rejects null keys and
 * values; its execute body is native.
 */
package anet.channel.command;

public class PropertyCommand extends AbstractCommand {
    private java.util.concurrent.ConcurrentHashMap<String, String> properties;
    
    static {
        com.ali.fixHelper.fixfunc(new int[] {7727,7728});
    }
    
    public PropertyCommand() {
    
    }
    
    @Override
    protected native Object execute(int i, Object... args);
}
