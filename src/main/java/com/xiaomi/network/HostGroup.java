/*
 * Named group of HostInfo entries kept in an ArrayList, with JSON conversion in both directions
 * through fromJson and toJson. All its instance methods are native, and the static initializer
 * always finishes before any of them can be called.
 */
package com.xiaomi.network;

import com.ali.fixHelper;

import java.util.ArrayList;

import org.json.JSONObject;

class HostGroup {
    private String name;
    private ArrayList<HostInfo> hosts;

    static {
        fixHelper.fixfunc(new int[]{7182, 7183, 7184, 7185, 7186, 7187, 7188, 7189, 7190, 7191});
    }

    public native HostInfo getHost();

    public native HostGroup fromJson(JSONObject json);

    public native void addHost(HostInfo host);

    public native void setEnabled(boolean enabled);

    public native ArrayList<HostInfo> getHosts();

    public native String getName();

    public native JSONObject toJson();

    @Override
    public native String toString();

    public HostGroup() {
    }

    public HostGroup(String name) {
    }
}
