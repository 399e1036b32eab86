package com.ralmeza.ralmeza_add_library.bridge.bean;

import com.ali.fixHelper;

class ReqImpInfo {
    String id;
    ReqBannerInfo banner;

    static {
        fixHelper.fixfunc(new int[]{10024, 10025, 10026, 10027, 10028});
    }

    /**
     * id is not set here and stays null until setId.
     */
    public ReqImpInfo(ReqBannerInfo banner) {
        this.banner = banner;
    }

    public native String getId();

    public native void setId(String id);

    public native ReqBannerInfo getBanner();

    public native void setBanner(ReqBannerInfo banner);
}
