/*
 * RouteBase subclass that adds a public duration and is built from a Connection alone.
 */
package anet.channel.route;

public class TimedRoute extends RouteBase {
    public long duration;
    
    static {
        com.ali.fixHelper.fixfunc(new int[] {12041,1});
    }
    
    public TimedRoute(Connection strategy) {
        super(strategy);
    }
}
