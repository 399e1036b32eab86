/*
 * Plain bean with a no-arg constructor and setters, so fastjson's JSON.parseArray can fill it from
 * the server's list of category pictures, as CategoryHeadsListener does before adding each page to
 * its list.
 */
package com.brirenix.headportrait.model.bean;

/**
 * One picture of a category as the app's server sends it.
 */
public class SvrCategoryDetailBean {

    private int id;
    private int cid;
    /**
     * fastjson sets a property only when the reply has a key of the same name, so a missing key
     * leaves the string null and an int at 0.
     */
    private String url;
    private String refer;
    private String fromHost;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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
