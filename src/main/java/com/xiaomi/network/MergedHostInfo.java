/*
 * HostInfo subclass that refers to a primary and a secondary HostInfo and to a HostManager. It
 * overrides collectHosts, addProbeResult and toJson, and its constructor forwards only the host
 * name to HostInfo.
 */
package com.xiaomi.network;

import com.ali.fixHelper;

import java.util.ArrayList;

class MergedHostInfo extends HostInfo {
    HostInfo primary;
    HostInfo secondary;
    HostManager manager;

    static {
        fixHelper.fixfunc(new int[]{8273, 8274, 8275, 8276});
    }

    @Override
    public native boolean toJson();

    @Override
    public native ArrayList<String> collectHosts(boolean useFirst);

    @Override
    public native void addProbeResult(String ip, ProbeResult result);

    MergedHostInfo(HostManager manager, String host, HostInfo primary) {
        super(host);
    }
}
