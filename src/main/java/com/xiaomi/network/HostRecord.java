/*
 * Per-host record with a priority, a last-update time and a linked list of ProbeResult entries. It
 * implements raw Comparable and converts to and from JSON. HostInfo keeps these records in a list
 * and passes single ones to its compareScore.
 */
package com.xiaomi.network;

import com.ali.fixHelper;

import java.util.ArrayList;
import java.util.LinkedList;

import org.json.JSONObject;

class HostRecord implements Comparable {
    String host;
    protected int priority;
    private LinkedList<ProbeResult> results;
    private long lastUpdate;

    static {
        fixHelper.fixfunc(new int[]{7586, 7587, 7588, 7589, 7590, 7591, 7592, 7593, 7594});
    }

    public native int compareScore(HostRecord other);

    public native HostRecord fromJson(JSONObject json);

    public native ArrayList<ProbeResult> getProbeResults();

    protected native void addProbeResult(ProbeResult result);

    public native JSONObject toJson();

    @Override
    public native int compareTo(Object other);

    @Override
    public native String toString();

    public HostRecord() {
    }

    public HostRecord(String host, int priority) {
    }
}
