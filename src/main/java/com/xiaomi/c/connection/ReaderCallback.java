/*
 * A MessageCallback bound to an XmppConnectionWrapper; its only handler, onMessage, is native.
 */
package com.xiaomi.c.connection;

import com.ali.fixHelper;
import com.xiaomi.smack.callback.MessageCallback;

class ReaderCallback
  implements MessageCallback
{
  XmppConnectionWrapper wrapper;

  static
  {
    fixHelper.fixfunc(new int[]{9959, 9960});
  }

  ReaderCallback(XmppConnectionWrapper wrapper)
  {
    this.wrapper = wrapper;
  }

  @Override
  public native void onMessage(String message);
}
