package com.brirenix.boringcore.bean;

import java.io.Serializable;

/**
 * A link row of the feed (the response's adItems): cover, label and target url.
 */
public class WuliaoAdItem implements Serializable {

    private String cover;
    private String label;
    private String url;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
