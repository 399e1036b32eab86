/*
 * Plain data holder for one request's trace id, host, path and start and end times. Its fields are
 * public, and toString is native.
 */
package anet.channel.callback;

public class RequestInfo {
    public long endTime;
    public String host;
    public String path;
    public long startTime;
    public String traceId;
    
    static {
        com.ali.fixHelper.fixfunc(new int[] {1098,1099,1100});
    }
    
    public RequestInfo() {
    
    }
    
    public RequestInfo(String traceId, anet.channel.model.NetworkConfig config) {
    }
    
    @Override
    public native String toString();
}
