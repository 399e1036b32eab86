package com.brirenix.headportrait.model.bean;

import java.io.Serializable;

/**
 * One picture of a list. The field names follow the image search's JSON (thumbURL, fromURL,
 * fromURLHost); the referers are sent as the referer header when the picture is loaded.
 */
public class ImageBean implements Serializable {

    private String thumbURL;
    private String thumbRefer;
    private String fromURL;
    private String fromURLHost;
    private String refer;

    public String getThumbURL() {
        return thumbURL;
    }

    public void setThumbURL(String thumbURL) {
        this.thumbURL = thumbURL;
    }

    public String getThumbRefer() {
        return thumbRefer;
    }

    public void setThumbRefer(String thumbRefer) {
        this.thumbRefer = thumbRefer;
    }

    public String getFromURL() {
        return fromURL;
    }

    public void setFromURL(String fromURL) {
        this.fromURL = fromURL;
    }

    public String getFromURLHost() {
        return fromURLHost;
    }

    public void setFromURLHost(String fromURLHost) {
        this.fromURLHost = fromURLHost;
    }

    public String getRefer() {
        return refer;
    }

    public void setRefer(String refer) {
        this.refer = refer;
    }
}
