package com.brirenix.headportrait.bus.events;

import com.ali.fixHelper;

/**
 *  编辑图片操作
 */
public class BusEventEditImageOperation {

    /**
     * Values for editType; the constructors store type without checking it is one of these.
     */
    public static final int TYPE_STICKER = 0;
    public static final int TYPE_ART_TEXT = 1;
    public static final int TYPE_CHANGE_COLOR = 2;
    public static final int TYPE_FILTER = 3;
    public static final int TYPE_FILTER_ADJUST = 4;

    public int editType;
    public int itemId;
    /**
     * Stays null when the two-argument constructor is used.
     */
    public String text;

    static {
        fixHelper.fixfunc(new int[]{6086, 6087});
    }

    public BusEventEditImageOperation(int type, int id) {
        editType = type;
        itemId = id;
    }

    public BusEventEditImageOperation(int type, int id, String text) {
        editType = type;
        itemId = id;
        this.text = text;
    }


}
