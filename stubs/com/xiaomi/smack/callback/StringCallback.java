// Stand-in for a MiPush SDK internal: callback for a written string.
package com.xiaomi.smack.callback;

public interface StringCallback {
    void onString(String msg);
}
