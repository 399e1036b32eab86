/*
 * Releasable tied to a Future and a string key, with a native release. The static block builds
 * defaultInstance once, passing null for both arguments.
 */
package anet.channel.packet;

public class FutureReleaser implements anet.channel.packet.Releasable {
    public static FutureReleaser defaultInstance;
    private java.util.concurrent.Future<?> future;
    private String key;
    
    static {
        com.ali.fixHelper.fixfunc(new int[] {10407,10408});
        FutureReleaser.defaultInstance = new FutureReleaser(null, null);
    }
    
    public FutureReleaser(java.util.concurrent.Future<?> future, String key) {
    }
    
    @Override
    public native void release();
}
