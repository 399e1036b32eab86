package com.brirenix.headportrait.bus.events;

import com.ali.fixHelper;

/**
 *  切换主界面
 */
public class BusEventSwitchMainPage {

    /**
     * Target page; the constructor stores it without range checks.
     */
    public int page;

    static {
        fixHelper.fixfunc(new int[]{10150, 1});
    }

    public BusEventSwitchMainPage(int page) {
        this.page = page;
    }

}
