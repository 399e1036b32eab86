package com.brirenix.headportrait.bus.events;

import com.ali.fixHelper;

/**
 *  服务配置信息更新事件
 */
public class BusEventUpdateServerConfig {

    static {
        fixHelper.fixfunc(new int[]{7645, 1});
    }

    /**
     * Carries no data; subscribers react to the event's type alone.
     */
    public BusEventUpdateServerConfig() {
    }
}
