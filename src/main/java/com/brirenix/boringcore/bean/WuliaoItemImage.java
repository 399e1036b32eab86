/*
 * Serializable so it can travel inside a serialized WuliaoItem's images list. Each of its four
 * fields has a bare getter and setter.
 */
package com.brirenix.boringcore.bean;

import java.io.Serializable;

/**
 * One picture of a feed item; gif tells a GIF from a still picture.
 */
public class WuliaoItemImage implements Serializable {

    private String url;
    /**
     * Width and height stay 0 when unset, so an aspect ratio computed from them must guard against
     * dividing by zero.
     */
    private int width;
    private int height;
    private boolean gif;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isGif() {
        return gif;
    }

    public void setGif(boolean gif) {
        this.gif = gif;
    }
}
