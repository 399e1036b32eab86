/*
 * The reading side of an XmppConnection, holding an XmlPullParser, a running flag and a Thread.
 * start, pause, stop, reset, parseLoop, handlePacket, handleError and cleanup are native. The
 * constructor sets only owner.
 */
package com.xiaomi.d.connection;

import com.ali.fixHelper;
import com.xiaomi.smack.packet.Packet;

import org.xmlpull.v1.XmlPullParser;

class ReadLoop
{
  private XmlPullParser parser;
  private boolean running;
  private Thread thread;
  private XmppConnection owner;

  static
  {
    fixHelper.fixfunc(new int[]{5221, 5222, 5223, 5224, 5225, 5226, 5227, 5228, 5229});
  }

  protected ReadLoop(XmppConnection owner)
  {
          this.owner = owner;
  }

  private native void cleanup();

  private native void handlePacket(Packet packet);

  private native void parseLoop();

  native void handleError(int code, Exception e);

  protected native void start();

  public native void pause();

  native void reset();

  public native void stop();
}
