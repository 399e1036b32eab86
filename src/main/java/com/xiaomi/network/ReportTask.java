/*
 * TimerTask bound to a NetworkMonitor; when scheduled on a Timer, its native run executes on that
 * timer's thread.
 */
package com.xiaomi.network;

import com.ali.fixHelper;

import java.util.TimerTask;

class ReportTask extends TimerTask {
    NetworkMonitor monitor;

    static {
        fixHelper.fixfunc(new int[]{7599, 7600});
    }

    @Override
    public native void run();

    ReportTask(NetworkMonitor monitor) {
    }
}
