package com.ralmeza.ralmeza_add_library.bridge.bean;

import com.ali.fixHelper;

/**
 * One click-report entry, listed in ImpBannerInfo.clickreport. hasckp is an int and defaults to 0
 * until set.
 */
public class ClickReportInfo {
    private String  url;
    private float   time;
    private int     hasckp;

    static {
        fixHelper.fixfunc(new int[]{7770, 7771, 7772, 7773, 7774, 7775, 7776});
    }

    public native String getUrl();

    public native void setUrl(String url);

    public native float getTime();

    public native void setTime(float time);

    public native int getHasckp();

    public native void setHasckp(int hasckp);

}
