/*
 * RouteBase subclass that adds a public fromCache flag. Its constructor passes existsTime into the
 * base attempts slot and method into the base reason slot.
 */
package anet.channel.route;

public class CachedRoute extends RouteBase {
    public boolean fromCache;
    
    static {
        com.ali.fixHelper.fixfunc(new int[] {12107,1});
    }
    
    public CachedRoute(Connection strategy, boolean fromCache, int existsTime, String method) {
        super(strategy, existsTime, method);
    }
}
