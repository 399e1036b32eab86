/*
 * Describes one host with public location fields (carrier, city, isp, province, ip, tag), a
 * weight, a ttl, a timestamp and a list of HostRecord entries. HostRequester.fetch asks getIpsOf
 * for candidate addresses for a url, then reports every attempt through recordSuccess or
 * recordFailure with the elapsed milliseconds and an estimated byte count. MergedHostInfo
 * subclasses it and overrides collectHosts, addProbeResult and toJson. The public fields can be
 * set directly by any caller; weight, records, ttl, timestamp, version and fallbackHost are
 * private and reached only through the native methods.
 */
package com.xiaomi.network;

import com.ali.fixHelper;

import java.util.ArrayList;

import org.json.JSONObject;

public class HostInfo {
    public String carrier;
    public String city;
    public String host;
    public String ip;
    public String isp;
    public String province;
    public String tag;
    protected String protocol;
    private double weight;
    private ArrayList<HostRecord> records;
    private long ttl;
    private long timestamp;
    private String version;
    private String fallbackHost;

    static {
        fixHelper.fixfunc(new int[]{7113, 7114, 7115, 7116, 7117, 7118, 7119, 7120, 7121, 7122, 7123, 7124, 7125, 7126,
                7127, 7128, 7129, 7130, 7131, 7132, 7133, 7134, 7135, 7136, 7137, 7138});
    }

    private native void parseLine(String line);

    public native HostInfo fromJson(JSONObject json);

    /**
     * HostRequester.fetch calls contains and add on the returned list and appends the url to it
     * when missing, so the list it returns is changed by that caller and must not be null.
     */
    public native ArrayList<String> getIpsOf(String host);

    public native ArrayList<String> collectHosts(boolean tryFallback);

    public native void setWeight(double weight);

    public native void setTimestamp(long timestamp);

    @Override
    public native String toString();

    public native double getWeight();

    native void compareScore(HostRecord record);

    native ArrayList<HostRecord> getRecords();

    /**
     * recordSuccess and recordFailure take an IP, the elapsed milliseconds and the estimated
     * request size; recordResult also takes a code. Only the failure and result forms carry an
     * exception.
     */
    public native void recordResult(String ip, int code, long sendTime, long receiveTime, Exception exception);

    public native void recordSuccess(String ip, long elapsedMillis, long requestSize);

    public native void recordFailure(String ip, long elapsedMillis, long requestSize, Exception exception);

    public native void addProbeResult(String ip, ProbeResult result);

    public native void setHosts(String[] hosts);

    public native boolean getProbeResults();

    public native boolean matches(HostInfo other);

    public native void setIp(String ip);

    public native void recordLatency(String ip, long sendTime, long receiveTime);

    public native void recordLatencyError(String ip, long sendTime, long receiveTime, Exception exception);

    public native boolean toJson();

    native boolean isExpired();

    public native ArrayList<String> getIpList();

    public native String getCountry();

    public native JSONObject toJson2();

    public HostInfo(String host) {
    }
}
