/*
 * Wraps the WeChat SDK to send web-page messages with a thumbnail to a chat or to the timeline, as
 * one lazily created instance. init registers the API with the app id from AppContext's component,
 * and only the first init counts until release clears it. Every share first checks that WeChat is
 * installed, which is also false while the API is null. Images are sent as web-page messages that
 * link to the share source, with the picture encoded as PNG thumbnail data.
 */
package com.ralmeza.common.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;

import com.ralmeza.common.BuildStrings;
import com.ralmeza.common.app.AppContext;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.io.ByteArrayOutputStream;

public class WeChatShareManager {
    private static WeChatShareManager instance = null;
    private IWXAPI api;
    private Activity activity;

    public static WeChatShareManager getInstance() {
        if (instance == null) {
            synchronized (WeChatShareManager.class) {
                if (instance == null) {
                    instance = new WeChatShareManager();
                }
            }
        }
        return instance;
    }

    private WeChatShareManager() {

    }

    public void init(Activity activity) {
        // A second init is ignored while an activity is held, so a new activity takes over only
        // after release.
        if (this.activity != null)
            return;
        this.activity = activity;

        // Any failure while creating or registering the API is swallowed, and api may stay null,
        // so later shares are skipped.
        try {
            AppContext appContext = AppContext.getInstance();
            api = WXAPIFactory.createWXAPI(appContext.getAppContext(), appContext.getComponent().getWeChatAppId());
            api.registerApp(appContext.getComponent().getWeChatAppId());
        } catch (Exception e) {
        }
    }

    public void release(){
        api = null;
        activity = null;
    }

    public boolean isWeChatInstalled(){
        boolean ret = false;
        try{
            // Any SDK exception is treated as not installed.
            ret = (api != null && api.isWXAppInstalled());
        }catch (Exception e){

        }
        return ret;
    }

    public void shareImage(Bitmap image){
        if (!isWeChatInstalled())
            return;

        prepareThumb(image, false);
        // Sent as a web page titled image that links to the share source, with the bitmap as its
        // thumbnail.
        sendWebPage("image", "image", BuildStrings.getShareSource(), image, false);
    }

    public void shareWebPage(String title, String description, String url, Bitmap image){
        if (!isWeChatInstalled())
            return;

        WXMediaMessage msg = new WXMediaMessage();

        WXWebpageObject param = new WXWebpageObject();
        param.webpageUrl = url;
        msg.mediaObject = param;
        msg.title = title;
        msg.description = description;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        try{
            prepareThumb(image, true);
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value of 100 has no effect.
            image.compress(Bitmap.CompressFormat.PNG, 100, output);
            msg.thumbData = output.toByteArray();

            // The transaction id joins the current milliseconds with the title; for example, time
            // 12345 and title News give 12345News.
            req.transaction = String.valueOf(System.currentTimeMillis()) + title;
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneSession;

            // A null image throws inside the try, so nothing is sent and no error reaches the
            // caller.
            api.sendReq(req);

        }catch (Exception e){

        }
    }

    public void shareImageToTimeline(Bitmap image){
        if (!isWeChatInstalled())
            return;

        prepareThumb(image, false);
        sendWebPage("image", "image", BuildStrings.getShareSource(), image, true);
    }

    public void shareWebPageToTimeline(String title, String description, String url, Bitmap image){
        if (!isWeChatInstalled())
            return;

        // Goes through sendWebPage with toTimeline set, so the scene is the timeline.
        sendWebPage(title, description, url, image, true);
    }

    private void sendWebPage(String title, String description, String url, Bitmap image, boolean toTimeline){
        WXWebpageObject param = new WXWebpageObject();
        param.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = param;
        msg.title = title;
        msg.description = description;

        try{
            prepareThumb(image, false);
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            image.compress(Bitmap.CompressFormat.PNG, 100, output);
            msg.thumbData = output.toByteArray();
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = String.valueOf(System.currentTimeMillis()) + title;
            req.message = msg;
            req.scene = toTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            api.sendReq(req);

        }catch (Exception e){

        }
    }

    /**
     * Builds a 32 by 32 centre-cropped thumbnail when either side exceeds 32 pixels and assigns it
     * to the local parameter; the compress flag is not read.
     */
    private void prepareThumb(Bitmap image, boolean compress){
        if ((image.getHeight() > 32) || (image.getWidth() > 32)){
            image = ThumbnailUtils.extractThumbnail(image, 32, 32);
        }
    }
}
