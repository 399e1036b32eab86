/*
 * One impression entry of the ad server's answer: an impression id plus the banner to show.
 */
package com.ralmeza.ralmeza_add_library.bridge.bean;

import com.ali.fixHelper;

public class AdsImpInfo {
    private String impid;
    /**
     * BannerAd$3 reads only this banner, and only from the list's first entry.
     */
    private ImpBannerInfo impbanner;

    static {
        fixHelper.fixfunc(new int[]{10901, 10902, 10903, 10904, 10905});
    }

    public String getImpid() {
        return impid;
    }

    public void setImpid(String impid) {
        this.impid = impid;
    }

    public ImpBannerInfo getImpbanner() {
        return impbanner;
    }

    public void setImpbanner(ImpBannerInfo impbanner) {
        this.impbanner = impbanner;
    }
}
