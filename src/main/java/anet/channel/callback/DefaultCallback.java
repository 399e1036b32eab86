/*
 * Callback implementation whose onResult body is native; when the class loads, its static
 * initializer passes an int array to fixHelper.fixfunc.
 */
package anet.channel.callback;

public class DefaultCallback implements Callback {
    private boolean done;
    
    static {
        com.ali.fixHelper.fixfunc(new int[] {1155,1156});
    }
    
    public DefaultCallback() {
    
    }
    
    @Override
    public native void onResult(RequestInfo requestInfo);
}
