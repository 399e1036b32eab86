/*
 * The base class for a push-service connection. It stores the XMPushService and ConnectionConfig
 * given at construction and declares state shared by subclasses: host, port, reader, writer,
 * packet and send counters, listener maps for received and sent packets, and ping history.
 * Subclasses supply login, send, sendMessage, sendPackets, onError and onClose, while the other
 * operations are native. Class initialization creates a shared id counter at zero, reads the debug
 * flag from a system property, and then calls Initializer.initialize.
 */
package com.xiaomi.d.connection;

import android.util.Pair;

import com.ali.fixHelper;
import com.xiaomi.push.service.PushMessages;
import com.xiaomi.push.service.XMPushService;
import com.xiaomi.smack.ConnectionListener;
import com.xiaomi.smack.PacketListener;
import com.xiaomi.smack.debugger.Connection;
import com.xiaomi.smack.handler.PacketHandler;
import com.xiaomi.smack.packet.Packet;
import com.xiaomi.smack.packet.Stanza;

import java.io.Reader;
import java.io.Writer;
import java.util.Collection;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class AbstractConnection
{
  /**
   * Static, so one AtomicInteger is shared by every connection in the process; it allows atomic
   * increments from several threads and starts at zero in the static block.
   */
  private static AtomicInteger idGenerator = null;
  /**
   * Holds the result of reading the system property smack.debugEnabled in the static block; it
   * stays false when the property is absent, is not "true", or cannot be read.
   */
  public static boolean debugEnabled = false;
  private Collection<ConnectionListener> pendingListeners;
  /**
   * A Map keyed by listener holds at most one PacketListenerEntry per listener, so registering the
   * same listener again can leave only one handler for it.
   */
  protected Map<PacketListener, PacketListenerEntry> receiveListeners;
  private LinkedList<Pair<Integer, Long>> pingHistory;
  private long lastPingTime;
  protected ConnectionConfig config;
  protected Reader reader;
  private int errorCount;
  protected int port;
  protected long lastActive;
  protected Writer writer;
  protected XMPushService service;
  protected String host;
  protected int packetCount;
  /**
   * Same shape as receiveListeners, kept separate so listeners for sent packets do not mix with
   * listeners for received ones.
   */
  protected Map<PacketListener, PacketListenerEntry> sendListeners;
  protected int sendCount;
  protected Connection transport;

  /**
   * Stores only the service and config; the listener maps, ping history, streams and transport
   * stay null until other methods assign them.
   */
  protected AbstractConnection(XMPushService service, ConnectionConfig config)
  {
    this.service = service;
    this.config = config;

  }

  private native String nextId(int prefix);

  private native void handlePing(int ping);

  public native ConnectionConfig getConfig();

  public native int getErrorCount();

  public native long getLastPingTime();

  public native int getPacketCount();

  public native int getPort();

  public native String getSessionId();

  public native String getHost();

  public native boolean isAuthenticated();

  public native boolean isConnected();

  public native boolean isIdle();

  public native boolean isTimeout(long timeout);

  public native void notifyError(int code, int type, Exception exception);

  protected native void reset();

  /**
   * One of the hooks a subclass must provide; XmppConnection declares its own version native.
   */
  public abstract void onError(Stanza stanza, int code, Exception e);

  public abstract void onClose();

  public native void resetErrorCount();

  public native void startPing();

  public native void removeConnectionListener(ConnectionListener listener);

  public abstract void send(Packet packet);

  public native void addPacketListener(PacketListener listener, PacketHandler handler);

  public native void addPacketSendListener(PacketListener listener, PacketHandler handler);

  public native String getLabel();

  public abstract void login(String user, String resource);

  public native void ping();

  public abstract void sendMessage(PushMessages.PushMessage message);

  public abstract void sendPackets(Packet[] packets);

  public native void sendRaw(String xml);

  public native void addConnectionListener(ConnectionListener listener);

  protected native void onPacket(Packet packet);

  public native void disconnect();

  /**
   * The value type of receiveListeners and sendListeners, pairing a listener with its
   * PacketHandler; notifyListener is native.
   */
  protected static class PacketListenerEntry
  {
      private PacketListener listener;
      private PacketHandler handler;

      static
      {
          fixHelper.fixfunc(new int[]{11575, 11576});
      }

      public PacketListenerEntry(PacketListener listener, PacketHandler handler)
      {
          this.listener = listener;
          this.handler = handler;
      }

      public native void notifyListener(Packet packet);
  }

  static
  {
    fixHelper.fixfunc(new int[]{4906, 4907, 4908, 4909, 4910, 4911, 4912, 4913, 4914, 4915, 4916, 4917, 4918, 4919,
            4920, 4921, 4922, 4923, 4924, 4925, 4926, 4927, 4928, 4929, 4930, 4931, 4932});
    // Created after fixfunc, so every class load starts the id counter from zero.
    idGenerator = new AtomicInteger(0);
    debugEnabled = false;
    try
    {
      // Boolean.getBoolean returns true only when the property exists and equals "true", ignoring
      // case; for example, "TRUE" gives true, while "1" or a missing property gives false.
      debugEnabled = Boolean.getBoolean("smack.debugEnabled");

    }
    catch (Exception e)
    {
      // debugging stays off when the property can't be read
    }

    // Runs last, after idGenerator and debugEnabled have their values.
    Initializer.initialize();
  }
}
