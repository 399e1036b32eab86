/*
 * RouteBase subclass that adds public latency and a success flag, and is built from a Connection
 * alone.
 */
package anet.channel.route;

public class RouteResult extends RouteBase {
    public long latency;
    public boolean success;
    
    static {
        com.ali.fixHelper.fixfunc(new int[] {12269,1});
    }
    
    public RouteResult(Connection strategy) {
        super(strategy);
    }
}
