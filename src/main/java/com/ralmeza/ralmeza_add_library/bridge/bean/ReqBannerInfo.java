/*
 * The ad slot a banner is requested for: a slot id plus width and height, set by the constructor
 * and changeable through setters. BannerAd holds one and passes it to BridgeAdManager.loadBanner.
 */
package com.ralmeza.ralmeza_add_library.bridge.bean;

import com.ali.fixHelper;

public class ReqBannerInfo {
    String id;
    /**
     * No bounds are checked, so zero or negative sizes are stored as given.
     */
    int w;
    int h;

    static {
        fixHelper.fixfunc(new int[]{5169, 5170, 5171, 5172, 5173, 5174, 5175});
    }

    public ReqBannerInfo(String id, int w, int h) {
        this.id = id;
        this.w = w;
        this.h = h;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getW() {
        return w;
    }

    public void setW(int w) {
        this.w = w;
    }

    public int getH() {
        return h;
    }

    public void setH(int h) {
        this.h = h;
    }

}
