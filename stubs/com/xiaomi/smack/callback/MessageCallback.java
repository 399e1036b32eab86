// Stand-in for a MiPush SDK internal: callback for a read message.
package com.xiaomi.smack.callback;

public interface MessageCallback {
    void onMessage(String message);
}
