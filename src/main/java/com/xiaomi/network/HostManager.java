/*
 * Process-wide registry that maps host names to HostInfo entries, with a static map of known IPs
 * per host and one shared instance. init must run before getInstance, which throws
 * IllegalStateException until then. init builds the instance directly or through a registered
 * HostManagerFactory, then registers the instance's report source with NetworkMonitor, creating
 * that monitor if needed. setFactory unregisters and drops the current instance, so the next init
 * builds a new one through the factory. RemoteHostManager subclasses it and overrides the request
 * and lifecycle methods.
 */
package com.xiaomi.network;

import android.content.Context;

import com.ali.fixHelper;
import com.xiaomi.stats.data.thrift.model.StatsSample;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;

public class HostManager {
    private static String appKey;
    private static String sdkVersion;
    protected Map<String, HostGroup> hostGroups;
    protected Context context;
    private HostFilter filter;
    protected HostResolver defaultHost;
    private static HostManagerFactory factory;
    private String deviceId;
    private long lastUpdateTime;
    private long updateInterval;
    private String cacheKey;
    /**
     * Shared by every instance. Access is guarded by synchronizing on the map itself, as addHostIp
     * does.
     */
    protected static Map<String, ArrayList<String>> hostIps;
    private NetworkMonitor.ReportSource reportSource;
    private static HostManager instance;
    protected static boolean initialized;
    private long startTime;

    private native ArrayList<HostInfo> buildHostEntries(ArrayList<String> hostNames);

    private native String resolveHost(String host);

    private native String selectHost();

    /**
     * Synchronized on the class like init and setFactory, so it sees an instance set by either.
     * After setFactory it throws again until init runs.
     */
    public static synchronized HostManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("the host manager is not initialized yet.");
        } else {
            return instance;
        }
    }

    /**
     * Appends each element through StringBuilder.append, with glue only between elements, so a
     * null element appears as "null". Example: [a, b, c] with ", " gives "a, b, c". A null or
     * empty collection gives "".
     */
    public static <T> String join(Collection<T> collection, String glue) {
        if (collection != null && !collection.isEmpty()) {
            StringBuilder stringBuilder = new StringBuilder();
            Iterator iterator = collection.iterator();

            while(iterator.hasNext()) {
                stringBuilder.append(iterator.next());
                if (iterator.hasNext()) {
                    stringBuilder.append(glue);
                }
            }

            return stringBuilder.toString();
        } else {
            return "";
        }
    }

    /**
     * The first element is written before the loop so glue only precedes later ones. Example:
     * {"x"} gives "x"; {"x", "y"} with "|" gives "x|y". A null or empty array gives "".
     */
    public static String join(String[] array, String glue) {
        if (array != null && array.length != 0) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(array[0]);

            for(int i = 1; i < array.length; ++i) {
                stringBuilder.append(glue);
                stringBuilder.append(array[i]);
            }

            return stringBuilder.toString();
        } else {
            return "";
        }
    }

    /**
     * appKey and sdkVersion go into static fields, so building a second manager, such as a
     * RemoteHostManager, overwrites the values every instance sees.
     */
    protected HostManager(Context context, HostFilter filter, HostResolver defaultHost, String appKey, String sdkVersion, String hostName) {
        this.context = context;
        this.filter = filter;
        this.defaultHost = defaultHost;
        HostManager.appKey = appKey;
        HostManager.sdkVersion = sdkVersion;
    }

    /**
     * Does nothing when an instance already exists, so the arguments of later calls are ignored. A
     * factory that returns null leaves instance null and skips monitor registration, so
     * getInstance keeps throwing.
     */
    public static synchronized void init(Context context, HostFilter filter, HostResolver resolver, String appKey, String sdkVersion, String hostName) {
        if (instance == null) {
            if (factory == null) {
                instance = new HostManager(context, filter, resolver, appKey, sdkVersion, hostName);
            } else {
                instance = factory.create(context, filter, resolver, appKey);
            }

            if (instance != null) {
                // Creates the monitor on first use so addListener below has a target.
                if (NetworkMonitor.getInstance() == null) {
                    NetworkMonitor.init(context);
                }

                NetworkMonitor.getInstance().addListener(instance.reportSource);
            }
        }
    }

    /**
     * The report source is removed from the monitor before instance is cleared, because afterwards
     * it can no longer be reached here. References already taken from getInstance still work but
     * no longer point at the shared instance.
     */
    public static synchronized void setFactory(HostManagerFactory factory) {
        HostManager.factory = factory;
        if (NetworkMonitor.getInstance() != null && instance != null) {
            NetworkMonitor.getInstance().removeListener(instance.reportSource);
        }

        instance = null;
    }

    public static void addHostIp(String host, String ip) {
        synchronized(hostIps) {
            ArrayList<String> ips = hostIps.get(host);
            if (ips == null) {
                ips = new ArrayList<>();
                ips.add(ip);
                hostIps.put(host, ips);
            } else if (!ips.contains(ip)) {
                ips.add(ip);
            }

        }
    }

    public native HostInfo getHostEntry(String key);

    public native HostInfo findHostEntry(String key, boolean fallback);

    protected native String requestHost(ArrayList<String> hosts, String url, String params);

    public native void updateHost(String host, HostInfo entry);

    public native HostInfo getHostEntryByName(String host);

    public native String getSdkVersion();

    protected native HostInfo createHostEntry(String host);

    protected native HostInfo requestHostEntry(String host);

    public native void onNetworkChanged();

    public native void markHostFailed(String host);

    protected native String requestHostList();

    protected native String getCacheKey();

    protected native void setHostKey(String hostKey);

    protected native boolean needsUpdate();

    public native void refresh();

    public native void start();

    protected native String getAppKey();

    public native ArrayList<StatsSample> getStatsSamples();

    public native void stop();

    protected native JSONArray getHostsAsJson();

    static {
        fixHelper.fixfunc(new int[]{8077, 8078, 8079, 8080, 8081, 8082, 8083, 8084, 8085, 8086, 8087, 8088, 8089, 8090,
                8091, 8092, 8093, 8094, 8095, 8096, 8097, 8098, 8099, 8100});
        // initStatics runs in the same static initializer, so hostIps exists before any static
        // method such as addHostIp can run.
        initStatics();
    }

    /**
     * Replaces hostIps with a new empty map and clears initialized; calling it again later
     * discards every recorded IP.
     */
    static void initStatics() {
        hostIps = new HashMap<>();
        initialized = false;
    }

    /**
     * Passed to init and stored as defaultHost, or handed to the factory when one is set.
     */
    public interface HostResolver {
        String resolve(String host);
    }

    /**
     * init calls this instead of the constructor once setFactory has registered it. It receives no
     * sdkVersion or hostName.
     */
    public interface HostManagerFactory {
        HostManager create(Context context, HostFilter filter, HostResolver resolver, String appKey);
    }
}
