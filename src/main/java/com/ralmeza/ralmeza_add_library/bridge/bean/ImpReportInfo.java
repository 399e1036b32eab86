package com.ralmeza.ralmeza_add_library.bridge.bean;

import com.ali.fixHelper;

/**
 * One impression-report entry. Unlike ClickReportInfo, it has no hasckp field.
 */
public class ImpReportInfo {
    private String  url;
    private float time;

    static {
        fixHelper.fixfunc(new int[]{8904, 8905, 8906, 8907, 8908});
    }

    public native String  getUrl();

    public native void setUrl(String  url);

    public native float getTime();

    public native void setTime(float time);

}
