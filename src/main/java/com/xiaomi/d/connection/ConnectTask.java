/*
 * An XMPushService.Job of the given type that carries an XmppConnection and a delay value; execute
 * and getDescription are native.
 */
package com.xiaomi.d.connection;

import com.ali.fixHelper;
import com.xiaomi.push.service.XMPushService;

class ConnectTask extends XMPushService.Job
{
  long delay;
  XmppConnection connection;

  static
  {
    fixHelper.fixfunc(new int[]{5867, 5868, 5869});
  }

  ConnectTask(XmppConnection connection, int type, long delay)
  {
     super(type);
    this.connection = connection;
    this.delay = delay;
  }

  @Override
  public native void execute();

  @Override
  public native String getDescription();
}
