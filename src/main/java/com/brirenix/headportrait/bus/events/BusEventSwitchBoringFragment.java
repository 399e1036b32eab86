package com.brirenix.headportrait.bus.events;

import com.ali.fixHelper;

/**
 * 切换枯燥主界面Fragment
 */
public class BusEventSwitchBoringFragment {

    /**
     * Tab position to switch to; the constructor stores it without range checks.
     */
    public int tabPos;

    static {
        fixHelper.fixfunc(new int[]{3396, 1});
    }

    public BusEventSwitchBoringFragment(int tabPos) {
        this.tabPos = tabPos;
    }
}
