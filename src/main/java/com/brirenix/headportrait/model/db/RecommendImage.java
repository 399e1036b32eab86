/*
 * LitePal row pairing a number with a picture url; extending DataSupport adds the save and query
 * methods, and each private field is kept as a column.
 */
package com.brirenix.headportrait.model.db;

import org.litepal.crud.DataSupport;

public class RecommendImage extends DataSupport {

    private int mid;
    private String url;

    public int getMid() {
        return mid;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
