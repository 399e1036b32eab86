/*
 * The writing side of an XmppConnection. It holds its owner and a Writer that the constructor
 * leaves null, and its send, writePacket, start, stop, close and cleanup are native.
 */
package com.xiaomi.d.connection;

import com.ali.fixHelper;
import com.xiaomi.smack.packet.Packet;

import java.io.Writer;

class WriteLoop
{
  private Writer writer;
  private XmppConnection owner;

  static
  {
    fixHelper.fixfunc(new int[]{5320, 5321, 5322, 5323, 5324, 5325, 5326});
  }

  protected WriteLoop(XmppConnection owner)
  {
    this.owner = owner;
  }

  private native void writePacket(Packet packet);

  native void cleanup();

  public native void close();

  public native void send(Packet packet);

  native void start();

  public native void stop();
}
