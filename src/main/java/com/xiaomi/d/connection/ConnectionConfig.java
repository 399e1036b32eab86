/*
 * Connection settings built from a host-to-Integer map, a port, a token and a ConfigProvider by
 * the native initialize method, which the constructor calls. Its accessors and setters are native.
 * getDefaultHost picks between a static override and a fixed host name.
 */
package com.xiaomi.d.connection;

import com.ali.fixHelper;

import java.util.Map;

public class ConnectionConfig
  implements Cloneable
{
  public static String defaultHost;
  public static String hostOverride;
  private boolean enabled;
  private int port;
  private String hostName;
  private String token;
  private String name;
  private boolean secure;
  private ConfigProvider provider;

  public ConnectionConfig(Map<String, Integer> hosts, int port, String token, ConfigProvider provider)
  {

    initialize(hosts, port, token, provider);

  }

  private native void initialize(Map<String, Integer> hosts, int port, String token, ConfigProvider provider);

  /**
   * Returns hostOverride whenever it is non-null; for example, hostOverride = "h" gives "h", and
   * while it is null the literal below is returned. The defaultHost field is not read here.
   */
  public static final String getDefaultHost()
  {
    if (hostOverride != null)
      return hostOverride;

    return    "push-server.example";
  }

  public native void setEnabled(boolean enabled);

  public native byte[] getBytes();

  public native void setHost(String host);

  public native String getHost();

  public native String getName();

  public native int getPort();

  public native String getToken();

  public native boolean isSecure();

  public native void setName(String name);

  public native void setToken(String token);

  static
  {
    fixHelper.fixfunc(new int[]{5355, 5356, 5357, 5358, 5359, 5360, 5361, 5362, 5363, 5364, 5365, 5366});
    // Both fields are public statics shared by every instance; hostOverride starts null, so
    // getDefaultHost returns its literal until some code sets an override.
    defaultHost = "staging-node.example";
    hostOverride = null;
  }
}
