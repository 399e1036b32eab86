/*
 * Event carrying one public flag, set at construction, that tells listeners whether new data is
 * available.
 */
package com.brirenix.boringcore.bus.events;

import com.ali.fixHelper;

/**
 * 新数据状态变更
 */
public class BusEventNewDataState {
    static{fixHelper.fixfunc(new int[]{11149,1});}

    public boolean hasNewData;

    public BusEventNewDataState(boolean hasNewData) {
        this.hasNewData = hasNewData;
    }
}
