/*
 * Implements the debugger Connection interface around an AbstractConnection together with its
 * Writer and Reader. The getters and the wrapWriter and wrapReader methods are native, and the
 * listener and callback fields are not assigned by the constructor itself. debugEnabled is one
 * static flag shared by all wrappers.
 */
package com.xiaomi.c.connection;

import com.ali.fixHelper;
import com.xiaomi.d.connection.AbstractConnection;
import com.xiaomi.smack.ConnectionListener;
import com.xiaomi.smack.PacketListener;
import com.xiaomi.smack.callback.MessageCallback;
import com.xiaomi.smack.callback.StringCallback;
import com.xiaomi.smack.debugger.Connection;

import java.io.Reader;
import java.io.Writer;
import java.text.SimpleDateFormat;

public class XmppConnectionWrapper
  implements Connection
{
  private AbstractConnection connection;
  private PacketListener listener;
  private ConnectionListener connectionListener;
  private StringCallback debugger;
  private MessageCallback sendListener;
  private Writer writer;
  private Reader reader;
  public static boolean debugEnabled = false;
  private SimpleDateFormat dateFormat;

  public XmppConnectionWrapper(AbstractConnection connection, Writer writer, Reader reader)
  {
      this.connection = connection;
      this.writer = writer;
      this.reader = reader;
      // Runs last in the constructor, so the connection, writer and reader fields already hold the
      // constructor arguments when setupListeners executes.
      setupListeners();

  }

  private native void setupListeners();

  @Override
  public native Writer getWriter();

  @Override
  public native Reader getReader();

  @Override
  public native PacketListener getPacketListener();

  @Override
  public native Writer wrapWriter(Writer writer);

  @Override
  public native Reader wrapReader(Reader reader);

    @Override
    public native PacketListener getListener();


    static
{

  fixHelper.fixfunc(new int[]{9858, 9859, 9860, 9861, 9862, 9863, 9864, 9865});
  // Assigned after fixfunc returns, so the flag is false once class initialization finishes.
  debugEnabled = false;

}

}
