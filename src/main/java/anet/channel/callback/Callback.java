/*
 * Single-method contract through which a RequestInfo is handed to a listener.
 */
package anet.channel.callback;

public interface Callback {
    void onResult(RequestInfo requestInfo);
}
