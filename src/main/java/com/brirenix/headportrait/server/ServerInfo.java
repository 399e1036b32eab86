/*
 * A lazily created holder for a server URL. getInstance builds one shared instance under a class
 * lock, though the public constructor also allows other instances. getBaseUrl and getHost both
 * return the same serverUrl field, and isAvailable answers true without any check.
 */
package com.brirenix.headportrait.server;

import com.ali.fixHelper;

public class ServerInfo {

    private static ServerInfo instance = null;

    static {
        fixHelper.fixfunc(new int[]{10295, 10296, 10297, 10298});
    }

    public static ServerInfo getInstance() {
        if (null == instance) {
            synchronized (ServerInfo.class) {
                if (null == instance) {
                    instance = new ServerInfo();
                }
            }
        }
        return instance;
    }

    public ServerInfo() {
    }

    private String serverUrl;

    public String getBaseUrl() {
        return serverUrl;
    }

    public String getHost() {
        return serverUrl;
    }

    public boolean isAvailable() {
        return true;
    }
}
