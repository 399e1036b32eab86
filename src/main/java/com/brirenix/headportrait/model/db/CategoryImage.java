/*
 * LitePal row for one category picture, carrying the same mid-like number, cid, url, refer and
 * fromHost values that SvrCategoryDetailBean carries plus a thumbUrl, with save, update and delete
 * inherited from DataSupport.
 */
package com.brirenix.headportrait.model.db;

import org.litepal.crud.DataSupport;

public class CategoryImage extends DataSupport {

    /**
     * Both numbers are plain ints, so an instance built without calling their setters holds 0
     * rather than null.
     */
    private int mid;
    private int cid;
    private String url;
    /**
     * SvrCategoryDetailBean has no thumbnail field, so a row filled from one keeps a null thumbUrl
     * unless it is set separately.
     */
    private String thumbUrl;
    private String refer;
    private String fromHost;

    public int getMid() {
        return mid;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getRefer() {
        return refer;
    }

    public void setRefer(String refer) {
        this.refer = refer;
    }

    public String getFromHost() {
        return fromHost;
    }

    public void setFromHost(String fromHost) {
        this.fromHost = fromHost;
    }
}
