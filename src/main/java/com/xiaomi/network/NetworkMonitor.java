/*
 * Process-wide monitor holding a list of ReportSource listeners, a Timer, a Random and a reporting
 * flag. HostManager.init creates it through init and adds its report source with addListener. The
 * static helpers that take a monitor argument give other classes in the package access to the
 * private source list, the report method and the flag.
 */
package com.xiaomi.network;

import android.content.Context;

import com.ali.fixHelper;
import com.xiaomi.stats.data.thrift.model.StatsSample;

import java.util.List;
import java.util.Random;
import java.util.Timer;

public class NetworkMonitor {
    private Context context;
    private List<ReportSource> reportSources;
    private Timer timer;
    private boolean reporting;
    private Random random;
    private static NetworkMonitor instance;

    static {
        fixHelper.fixfunc(new int[]{8245, 8246, 8247, 8248, 8249, 8250, 8251, 8252});
    }

    private NetworkMonitor(Context context) {
    }

    /**
     * Returns null until init has run; HostManager.init and setFactory both check for that before
     * using it.
     */
    public static synchronized NetworkMonitor getInstance() {
        return instance;
    }

    /**
     * Later calls keep the first monitor and ignore their context.
     */
    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new NetworkMonitor(context);
        }
    }

    static List<ReportSource> getReportSources(NetworkMonitor monitor) {
        return monitor.reportSources;
    }

    static void report(NetworkMonitor monitor, List<StatsSample> samples, double ratio) {
        monitor.report(samples, ratio);
    }

    /**
     * Returns the value it was given, so a call can sit inside an expression.
     */
    static boolean setReporting(NetworkMonitor monitor, boolean reporting) {
        monitor.reporting = reporting;
        return reporting;
    }

    public native void addListener(ReportSource source);

    public native void removeListener(ReportSource source);

    private native void report(List<StatsSample> samples, double ratio);

    private native String encodeParams(String params);

    private native byte[] encodePayload(String content);

    private native void send(String url, String payload);

    public native void startTimer();

    /**
     * Implemented by ManagerReportSource to expose a HostManager's samples.
     */
    public interface ReportSource {
        List<StatsSample> getRecords();

        double getRatio();
    }
}
