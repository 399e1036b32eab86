/*
 * Adapts a HostManager to NetworkMonitor.ReportSource, giving the monitor a list of StatsSample
 * records and a ratio; both methods are native.
 */
package com.xiaomi.network;

import com.ali.fixHelper;
import com.xiaomi.stats.data.thrift.model.StatsSample;

import java.util.List;

class ManagerReportSource implements NetworkMonitor.ReportSource {
    HostManager manager;

    static {
        fixHelper.fixfunc(new int[]{8197, 8198, 8199});
    }

    @Override
    public native List<StatsSample> getRecords();

    ManagerReportSource(HostManager manager) {
    }

    @Override
    public native double getRatio();
}
