package com.brirenix.headportrait.bus.events;

import com.ali.fixHelper;

/**
 *  色盘颜色
 */
public class BusEventShowColorPie {

    /**
     * As an ARGB int, -1 is 0xFFFFFFFF, the same bits as opaque white.
     */
    public static final int NO_COLOR = -1;

    public int color;

    static {
        fixHelper.fixfunc(new int[]{8648, 1});
    }

    public BusEventShowColorPie(int color) {
        this.color = color;
    }

}
