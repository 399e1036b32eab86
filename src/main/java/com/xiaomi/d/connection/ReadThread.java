/*
 * A named Thread that keeps a ReadLoop reference; its run method is native.
 */
package com.xiaomi.d.connection;

import com.ali.fixHelper;

class ReadThread extends Thread
{
  ReadLoop loop;

  static
  {
    fixHelper.fixfunc(new int[]{5256, 5257});
  }

  ReadThread(ReadLoop loop, String name)
  {
    super(name);
    this.loop = loop;
  }

  @Override
  public native void run();
}
