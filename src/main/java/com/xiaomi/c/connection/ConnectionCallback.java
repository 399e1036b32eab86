/*
 * Receives connection lifecycle events for an XmppConnectionWrapper. It implements the
 * ConnectionListener callbacks for close, connect, disconnect with a code and exception, and
 * error, each as a native method, and holds the wrapper given at construction.
 */
package com.xiaomi.c.connection;

import com.ali.fixHelper;
import com.xiaomi.d.connection.AbstractConnection;
import com.xiaomi.smack.ConnectionListener;

class ConnectionCallback
  implements ConnectionListener
{
  XmppConnectionWrapper wrapper;

  static
  {
    fixHelper.fixfunc(new int[]{3169, 3170, 3171, 3172, 3173});
  }

  ConnectionCallback(XmppConnectionWrapper wrapper)
  {
    this.wrapper = wrapper;
  }

  @Override
  public native void onClosed(AbstractConnection connection);

  @Override
  public native void onConnected(AbstractConnection connection);

  @Override
  public native void onDisconnected(AbstractConnection connection, int code, Exception exception);

  @Override
  public native void onError(AbstractConnection connection, Exception exception);
}
