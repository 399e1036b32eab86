/*
 * One impression report entry: a URL and a float time, stored as given with no checks.
 */
package com.ralmeza.ralmeza_add_library.bridge.bean;

import com.ali.fixHelper;

public class ImpReportInfo {
    private String  url;
    private float time;

    static {
        fixHelper.fixfunc(new int[]{8904, 8905, 8906, 8907, 8908});
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String  url) {
        this.url = url;
    }

    public float getTime() {
        return time;
    }

    public void setTime(float time) {
        this.time = time;
    }

}
