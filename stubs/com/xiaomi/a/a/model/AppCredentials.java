// Stand-in for a MiPush SDK internal: an app's id and key.
package com.xiaomi.a.a.model;

public interface AppCredentials {
    String getAppId();

    String getAppKey();
}
