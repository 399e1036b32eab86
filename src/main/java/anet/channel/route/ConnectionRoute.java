/*
 * Route to a host at a given IP under a ConnectionStrategy, with public priority and retryCount
 * fields. Its nine accessors and toString are native. Host and ip are private, so outside code
 * reads them only through getHost and getIp.
 */
package anet.channel.route;

public class ConnectionRoute {
    private String host;
    private String ip;
    public int priority;
    /**
     * Being public, retryCount can be changed directly as well as read through getRetryCount.
     */
    public int retryCount;
    /**
     * Public and mutable, so callers can swap the strategy after construction.
     */
    public anet.channel.strategy.ConnectionStrategy strategy;
    
    static {
        com.ali.fixHelper.fixfunc(new int[] {
                11945,
                11946,
                11947,
                11948,
                11949,
                11950,
                11951,
                11952,
                11953,
                11954,
                11955
        });
    }
    
    public ConnectionRoute(String host, String ip, anet.channel.strategy.ConnectionStrategy strategy) {
    }
    
    public native String getHost();
    
    public native int getRetryCount();
    
    public native ConnectionType getConnectionType();
    
    public native int getPort();
    
    public native int getTimeout();
    
    public native boolean isAvailable();
    
    public native String getIp();
    
    public native int getStatus();
    
    public native String getDescription();
    
    @Override
    public native String toString();
}
