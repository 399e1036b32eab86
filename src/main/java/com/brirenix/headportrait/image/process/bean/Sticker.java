package com.brirenix.headportrait.image.process.bean;

/**
 * One sticker as the server's edit data lists it; the manager maps it to a StickerItem.
 */
public class Sticker {
    private int id;
    private String name;
    private String url;
    private boolean locked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
