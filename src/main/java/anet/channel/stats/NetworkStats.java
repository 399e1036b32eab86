/*
 * Singleton that keeps network counters, rates and a threshold as package-visible statics, so
 * every class in anet.channel.stats reads and writes the same values. Each instance also holds a
 * window and window counters. The static block zeroes every counter and rate, sets enabled to
 * false and sets threshold to 40.0. Reset and update are native.
 */
package anet.channel.stats;

public class NetworkStats {
    /**
     * These statics are not volatile, so a thread reading them without synchronization may see
     * stale values.
     */
    static int errorCount;
    static long bytesSent;
    static long bytesReceived;
    static long requestCount;
    static long lastUpdate;
    static long startTime;
    static double averageRate;
    static double peakRate;
    static double lossRate;
    static double threshold;
    
    /**
     * Volatile, so a change made on one thread is seen by other threads without locking.
     */
    private static volatile boolean enabled;
    
    private int currentWindow;
    private int windowCount;
    
    private NetworkWindow window;
    
    static {
        com.ali.fixHelper.fixfunc(new int[] {2967,2968,2969,2970});
        NetworkStats.enabled = false;
        NetworkStats.errorCount = 0;
        NetworkStats.bytesSent = 0L;
        NetworkStats.bytesReceived = 0L;
        NetworkStats.requestCount = 0L;
        NetworkStats.lastUpdate = 0L;
        NetworkStats.startTime = 0L;
        NetworkStats.averageRate = 0.0d;
        NetworkStats.peakRate = 0.0d;
        NetworkStats.lossRate = 0.0d;
        NetworkStats.threshold = 40.0d;
    }
    
    public static NetworkStats getInstance() {
        return Holder.instance;
    }
    
    private NetworkStats() {
    
    }
    
    public native void reset();
    
    public native void update(long startTime, long endTime, long duration);
    
    // Holds the lazily created singleton
    static class Holder {
        static NetworkStats instance = new NetworkStats();
    }
}
