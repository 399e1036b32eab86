package com.brirenix.headportrait.bus.events;

import com.ali.fixHelper;

/**
 * Carries no data; subscribers react to the event's type alone.
 */
public class BusEventCommonConfigUpdate {

    static {
        fixHelper.fixfunc(new int[]{7726, 1});
    }

    /**
     * 公共配置更新事件
     */
    public BusEventCommonConfigUpdate() {
    }
}
