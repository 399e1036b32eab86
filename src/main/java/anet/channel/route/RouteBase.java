/*
 * Base route record holding a public attempt count and reason and a package-private Connection,
 * with one- and three-argument constructors.
 */
package anet.channel.route;

public class RouteBase {
    public int attempts;
    public String reason;
    Connection strategy;
    
    static {
        com.ali.fixHelper.fixfunc(new int[] {12181,12182});
    }
    
    public RouteBase(Connection strategy) {
    
    }
    
    public RouteBase(Connection strategy, int attempts, String reason) {
    
    }
}
