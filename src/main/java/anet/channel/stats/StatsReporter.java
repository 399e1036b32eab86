/*
 * Runnable that carries a NetworkStats reference together with start, end and duration times, so
 * its native run can be handed to any executor.
 */
package anet.channel.stats;

class StatsReporter implements java.lang.Runnable {
    long duration;
    long endTime;
    NetworkStats stats;
    long startTime;
    
    static {
        com.ali.fixHelper.fixfunc(new int[] {2812,2813});
    }
    
    StatsReporter(NetworkStats stats, long startTime, long endTime, long duration) {
    
    }
    
    @Override
    public native void run();
}
