// Stand-in for a MiPush SDK internal (Smack-style): connection state callbacks.
package com.xiaomi.smack;

import com.xiaomi.d.connection.AbstractConnection;

public interface ConnectionListener {
    void onClosed(AbstractConnection connection);

    void onConnected(AbstractConnection connection);

    void onDisconnected(AbstractConnection connection, int code, Exception exception);

    void onError(AbstractConnection connection, Exception exception);
}
