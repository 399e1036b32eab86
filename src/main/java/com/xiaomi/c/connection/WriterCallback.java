/*
 * A StringCallback bound to an XmppConnectionWrapper; its only handler, onString, is native.
 */
package com.xiaomi.c.connection;

import com.ali.fixHelper;
import com.xiaomi.smack.callback.StringCallback;

class WriterCallback
  implements StringCallback
{
  XmppConnectionWrapper wrapper;

  static
  {
    fixHelper.fixfunc(new int[]{9810, 9811});
  }

  WriterCallback(XmppConnectionWrapper wrapper)
  {
    this.wrapper = wrapper;
  }

  @Override
  public native void onString(String msg);
}
