/*
 * HostManager subclass with retry count and connect and read timeout fields that overrides
 * requestHost, requestHostList, needsUpdate, start and stop, and adds fetchHostJson and
 * fetchHostGroup. Its constructors are protected, so only subclasses and classes in this package
 * can create it, for example a HostManagerFactory passed to HostManager.setFactory.
 */
package com.xiaomi.network;

import android.content.Context;

import com.ali.fixHelper;

import java.util.ArrayList;

import org.json.JSONObject;

public class RemoteHostManager extends HostManager {
    private int maxRetries;
    private int connectTimeout;
    private int readTimeout;

    static {
        fixHelper.fixfunc(new int[]{8066, 8067, 8068, 8069, 8070, 8071, 8072, 8073, 8074});
    }

    protected RemoteHostManager(Context context, HostFilter filter, HostManager.HostResolver defaultHost, String appKey, String sdkVersion, String hostName) {
        super(context, filter, defaultHost, appKey, sdkVersion, hostName);
    }

    /**
     * Matches the arguments of HostManagerFactory.create. It passes null for sdkVersion and
     * hostName, and because the superclass stores sdkVersion statically this clears any value set
     * earlier.
     */
    protected RemoteHostManager(Context context, HostFilter filter, HostManager.HostResolver defaultHost, String appKey) {
        super(context, filter, defaultHost, appKey, null, null);
    }

    protected native JSONObject fetchHostJson();

    @Override
    protected native String requestHost(ArrayList<String> hosts, String url, String params);

    @Override
    protected native String requestHostList();

    protected native void fetchHostGroup(String host);

    @Override
    protected native boolean needsUpdate();

    @Override
    public native void start();

    @Override
    public native void stop();
}
