package com.brirenix.headportrait.bus.events;

import com.ali.fixHelper;

/**
 *  事件，发布 on 搜索
 */
public class BusEventSwitchOnSearchTab {

    static {
        fixHelper.fixfunc(new int[]{7053, 1});
    }

    /**
     * Carries no data; posting it is the whole signal.
     */
    public BusEventSwitchOnSearchTab() {
    }
}
