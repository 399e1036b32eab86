/*
 * Holds one process-wide Callback, starting as a DefaultCallback, and hands it out through a
 * static getter.
 */
package anet.channel.callback;

public class CallbackRegistry {
    private static volatile Callback defaultCallback = new DefaultCallback();
    
    public static Callback getDefaultCallback() {
        return defaultCallback;
    }
}
