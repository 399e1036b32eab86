/*
 * Holds the app id and app key passed to the constructor and exposes them through the
 * AppCredentials getters, which are native.
 */
package com.xiaomi.a.a.model;

import com.ali.fixHelper;

public class ClientInfo implements AppCredentials {
  private String appId;
  private String appKey;

  static {
    fixHelper.fixfunc( new int[]{ 1690, 1691, 1692 } );
  }

  public ClientInfo( String appId, String appKey ) {
    this.appId = appId;
    this.appKey = appKey;
  }

  @Override
  public native String getAppId();

  @Override
  public native String getAppKey();
}
