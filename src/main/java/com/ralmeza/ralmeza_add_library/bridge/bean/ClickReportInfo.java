/*
 * One click report entry attached to a served banner: a report URL, a float time and an integer
 * hasckp value, each stored as given.
 */
package com.ralmeza.ralmeza_add_library.bridge.bean;

import com.ali.fixHelper;

public class ClickReportInfo {
    private String  url;
    private float   time;
    /**
     * Kept as an int rather than a boolean, so any value the server sends is preserved.
     */
    private int     hasckp;

    static {
        fixHelper.fixfunc(new int[]{7770, 7771, 7772, 7773, 7774, 7775, 7776});
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public float getTime() {
        return time;
    }

    public void setTime(float time) {
        this.time = time;
    }

    public int getHasckp() {
        return hasckp;
    }

    public void setHasckp(int hasckp) {
        this.hasckp = hasckp;
    }

}
