/*
 * A PacketListener that holds an XmppConnectionWrapper and handles packets in a native
 * processPacket.
 */
package com.xiaomi.c.connection;

import com.ali.fixHelper;
import com.xiaomi.smack.PacketListener;
import com.xiaomi.smack.packet.Packet;

class ListenerCallback
  implements PacketListener
{
  XmppConnectionWrapper wrapper;

  static
  {
    fixHelper.fixfunc(new int[]{9922, 9923});
  }

  ListenerCallback(XmppConnectionWrapper wrapper)
  {
    this.wrapper = wrapper;
  }

  @Override
  public native void processPacket(Packet packet);
}
