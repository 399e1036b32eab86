/*
 * Timing and outcome of one attempt: start, end and duration times, a code and a message, with
 * JSON conversion both ways. HostRecord keeps these in a linked list, and HostInfo.addProbeResult
 * takes one per IP.
 */
package com.xiaomi.network;

import com.ali.fixHelper;

import org.json.JSONObject;

public class ProbeResult {
    private long startTime;
    private long endTime;
    private long duration;
    private int code;
    private String message;

    static {
        fixHelper.fixfunc(new int[]{6916, 6917, 6918, 6919, 6920, 6921, 6922, 6923, 6924});
    }

    public native ProbeResult fromJson(JSONObject json);

    public native long getSendTime();

    public native long getReceiveTime();

    public native long getLatency();

    public native String getHost();

    public native int getCode();

    public native JSONObject toJson();

    public ProbeResult() {
    }

    public ProbeResult(int code, long sendTime, long receiveTime, Exception exception) {
    }
}
