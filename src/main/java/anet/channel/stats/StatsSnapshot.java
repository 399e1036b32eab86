/*
 * Snapshot of connection state with a byte total, a ratio and a closed flag. The state, readiness
 * and threshold checks are native, and isReady is final so subclasses cannot override it.
 */
package anet.channel.stats;

public class StatsSnapshot {
    boolean connected;
    protected long totalBytes;
    private double ratio;
    private boolean closed;
    
    static {
        com.ali.fixHelper.fixfunc(new int[] {2735,2736,2737,2738});
    }
    
    public StatsSnapshot() {
    
    }
    
    public native int getState();
    
    /**
     * Compares the snapshot against a caller-given bound.
     */
    public native boolean isAboveThreshold(double threshold);
    
    protected final native boolean isReady();
}
