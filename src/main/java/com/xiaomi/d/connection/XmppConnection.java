/*
 * The socket-based AbstractConnection subclass used with XMPushService. It keeps a ReadLoop, a
 * WriteLoop, the socket, session id, token, user, resource, and timestamps for connect, last read
 * and last write. Every method apart from the constructor is native, including those for
 * connecting, login, sending, reconnecting and error handling.
 */
package com.xiaomi.d.connection;

import com.ali.fixHelper;
import com.xiaomi.network.HostInfo;
import com.xiaomi.push.service.PushMessages;
import com.xiaomi.push.service.XMPushService;
import com.xiaomi.smack.packet.Packet;
import com.xiaomi.smack.packet.Stanza;

import java.net.Socket;

public class XmppConnection extends AbstractConnection
{
  private int retryTimes;
  /**
   * Public and mutable, so any caller can read or overwrite the last recorded exception.
   */
  public Exception lastException;
  protected Socket socket;
  private XMPushService pushService;
  /**
   * The three timestamps are volatile, so a value written on one thread is visible on others
   * without locking.
   */
  private volatile long lastReadTime;
  private volatile long lastWriteTime;
  private volatile long connectTime;
  ReadLoop readLoop;
  WriteLoop writeLoop;
  String host2;
  private String sessionId;
  private String token;
  private String user;
  private String resource;

  static
  {
    fixHelper.fixfunc(new int[]{5917, 5918, 5919, 5920, 5921, 5922, 5923, 5924, 5925, 5926, 5927, 5928, 5929, 5930,
            5931, 5932, 5933, 5934, 5935, 5936, 5937, 5938, 5939, 5940});
  }

  public XmppConnection(XMPushService service, ConnectionConfig config)
  {
          // super stores service and config in the inherited fields first, so after the next line
          // pushService and the inherited service field point to the same object.
          super(service, config);
          // Keeps its own reference to the service in pushService.
          this.pushService = service;


  }

  private native void closeStreams();

  private native void connectTo(String host, int port);

  private native void connectWithConfig(ConnectionConfig config);

  private native void handleException(Exception ex);

  native HostInfo resolveHost(String host);

  public native void onConnectionError(int code, Exception e);

  private native void openStreams();

  private native void reportError(String host, long time, Exception error);

  public native void cleanup();

  public native void closeSocket();

  @Override
  public native String getLabel();

  public native Socket getSocket();

  public native String getToken();

  public native String getUser();

  @Override
  public native void onClose();

  @Override
  public native void onError(Stanza stanza, int code, Exception e);

  public native void reconnect();

  @Override
  public native void sendMessage(PushMessages.PushMessage message);

  @Override
  public native void send(Packet packet);

  @Override
  public native void login(String user, String resource);

  @Override
  public native void sendPackets(Packet[] packets);

  protected native void handleError(Stanza stanza, int code, Exception e);

  public native void setHost(String host);
}
