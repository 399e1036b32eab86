package com.ralmeza.ralmeza_add_library.bridge.bean;

import com.ali.fixHelper;

public class ReqBannerInfo {
    String id;
    int w;
    int h;

    static {
        fixHelper.fixfunc(new int[]{5169, 5170, 5171, 5172, 5173, 5174, 5175});
    }

    /**
     * The values are stored exactly as given, with no range check, so a zero or negative w or h
     * passes through.
     */
    public ReqBannerInfo(String id, int w, int h) {
        this.id = id;
        this.w = w;
        this.h = h;
    }

    public native String getId();

    public native void setId(String id);

    public native int getW();

    public native void setW(int w);

    public native int getH();

    public native void setH(int h);

}
