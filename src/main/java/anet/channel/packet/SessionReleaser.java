/*
 * Releasable that holds a SpdySession, a stream id and a host, with a native release. The static
 * block builds defaultInstance once, with a null session, stream id 0 and a null requestId.
 */
package anet.channel.packet;

public class SessionReleaser implements anet.channel.packet.Releasable {
    public static SessionReleaser defaultInstance;
    private String host;
    private int streamId;
    private org.android.spdy.SpdySession session;
    
    static {
        com.ali.fixHelper.fixfunc(new int[] {2101,2102});
        SessionReleaser.defaultInstance = new SessionReleaser((org.android.spdy.SpdySession) null, 0, (String) null);
    }
    
    public SessionReleaser(org.android.spdy.SpdySession session, int streamId, String requestId) {
    }
    
    @Override
    public native void release();
}
