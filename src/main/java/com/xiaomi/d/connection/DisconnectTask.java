/*
 * An XMPushService.Job of the given type that carries an XmppConnection, an int reason and an
 * Exception; execute and getDescription are native.
 */
package com.xiaomi.d.connection;

import com.ali.fixHelper;
import com.xiaomi.push.service.XMPushService;

class DisconnectTask extends XMPushService.Job
{
  XmppConnection connection;
  int reason;
  Exception error;

  static
  {
    fixHelper.fixfunc(new int[]{5540, 5541, 5542});
  }

  DisconnectTask(XmppConnection connection, int type, int reason, Exception error)
  {
      super(type);
          this.connection = connection;
          this.reason = reason;
          this.error = error;
  }

  @Override
  public native void execute();

  @Override
  public native String getDescription();
}
