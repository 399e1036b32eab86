package com.brirenix.headportrait.image.process.bean;

/**
 * One art-text template of the editor: its text and the picture it is drawn on.
 */
public class SimpleArtText {
    private int id;
    private String text;
    private String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
