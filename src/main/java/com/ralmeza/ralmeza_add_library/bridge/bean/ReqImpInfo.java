/*
 * One requested impression that pairs an id with a ReqBannerInfo slot. BannerReqBody builds one
 * from the banner given to its constructor.
 */
package com.ralmeza.ralmeza_add_library.bridge.bean;

import com.ali.fixHelper;

class ReqImpInfo {
    /**
     * The constructor leaves this null; only setId fills it.
     */
    String id;
    ReqBannerInfo banner;

    static {
        fixHelper.fixfunc(new int[]{10024, 10025, 10026, 10027, 10028});
    }

    public ReqImpInfo(ReqBannerInfo banner) {
        this.banner = banner;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ReqBannerInfo getBanner() {
        return banner;
    }

    public void setBanner(ReqBannerInfo banner) {
        this.banner = banner;
    }
}
