/*
 * Package-private command that keeps string-keyed Long counters and a list of Long timestamps;
 * recording, execution and retry setting are all native.
 */
package anet.channel.command;

class MetricsCommand extends AbstractCommand {
    java.util.HashMap<String, Long> counters;
    java.util.List<Long> timestamps;
    
    static {
        com.ali.fixHelper.fixfunc(new int[] {7762,7763,7764,7765});
    }
    
    MetricsCommand() {
    
    }
    
    private native void record(String str);
    
    @Override
    protected native Object execute(int i, Object... args);
    
    public native void setRetries(int retries);
}
