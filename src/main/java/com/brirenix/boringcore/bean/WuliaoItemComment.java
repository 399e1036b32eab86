/*
 * Serializable record of one comment. It has six private fields, each read and written by a plain
 * getter and setter with no checks, so unset strings stay null and unset numbers stay 0.
 */
package com.brirenix.boringcore.bean;

import java.io.Serializable;

/**
 * One comment on a feed item.
 */
public class WuliaoItemComment implements Serializable {

    private int id;
    private String avatar;
    private String author;
    private String content;
    private long addTime;
    /**
     * The setter takes any int, negative included, so keeping the count in range is up to the
     * caller.
     */
    private int likeCount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }
}
