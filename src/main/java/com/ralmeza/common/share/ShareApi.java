/*
 * A contract for sharing web pages, links, images, music, bitmaps and text through WeChat, QQ or
 * the system share sheet. In ShareHandler, a positive defaultImageId is decoded as the drawable to
 * show.
 */
package com.ralmeza.common.share;

import android.graphics.Bitmap;

import java.util.ArrayList;

public interface ShareApi {
    /**
     * timeline chooses the WeChat timeline instead of a single chat.
     */
    void shareWebPage(String title, Bitmap thumb, String url, boolean timeline, int defaultImageId);
    void shareUrl(String title, String url);
    void shareImages(String title, ArrayList<String> imagePaths, String content, int defaultImageId);

    void shareBitmap(Bitmap bitmap);

    void shareMusic(String title, String webPageUrl, String musicUrl, int defaultImageId);

    void shareImageToFriends(Bitmap image);
    void shareImageToWeChat(Bitmap image);
    void shareText(String text);
    void shareTextToWeChat(String summary);

    void shareWebPageThumb(String title, String url, Bitmap image, int defaultImageId);
    void shareTextToQq(String title, String summary);
    void shareWebPageToQq(String title, String url, Bitmap image, int defaultImageId);
}
