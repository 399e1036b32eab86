/*
 * Serializable data holder for one feed entry. It has fourteen private fields, each with a plain
 * getter and setter that store and return the value unchanged, with no checks or copies. Absent
 * strings and the list stay null, and absent numbers stay 0.
 */
package com.brirenix.boringcore.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One feed item (joke, picture or video) as the server's JSON gives it.
 * type: 2 = picture, 3 = video (see WuliaoShareUtil); addTime pages the feed.
 */
public class WuliaoItem implements Serializable {

    private int id;
    /**
     * The setter takes any int, and a value that is neither picture nor video is kept as is.
     */
    private int type;
    private String title;
    private String content;
    private String author;
    private String avatar;
    /**
     * Held as a long, so the server's time value is not narrowed; it stays 0 when never set.
     */
    private long addTime;
    /**
     * The same list reference is stored and returned, so changes to the returned list change this
     * item. For the item to serialize, the list and every element in it must be serializable;
     * WuliaoItemImage is.
     */
    private List<WuliaoItemImage> images;
    private String videoUrl;
    private String thumb;
    private int duration;
    /**
     * Counts are plain ints, and the setters accept any value, negative included, so range checks
     * are the caller's.
     */
    private int commentCount;
    private int likeCount;
    private String tag;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public List<WuliaoItemImage> getImages() {
        return images;
    }

    public void setImages(List<WuliaoItemImage> images) {
        this.images = images;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
