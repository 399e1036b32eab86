/*
 * A Runnable that holds an XmppConnection and a host string; its run method is native.
 */
package com.xiaomi.d.connection;

import com.ali.fixHelper;

class HostResolver
  implements Runnable
{
  XmppConnection connection;
  String host;

  static
  {
    fixHelper.fixfunc(new int[]{5490, 5491});
  }

  HostResolver(XmppConnection connection, String host)
  {
    this.connection = connection;
    this.host = host;
  }

  @Override
  public native void run();
}
