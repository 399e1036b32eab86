/*
 * Wraps the QQ SDK for login and for sharing text, links and images to QQ and Qzone, as one lazily
 * created instance. setActivity must come before setAppId, because the SDK instance is created
 * from the stored application context, and every share uses the stored activity. Login and share
 * results pass through BaseUiListener, which forwards only non-null JSONObject results to
 * handleResult.
 */
package com.ralmeza.common.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralmeza.common.BuildStrings;
import com.tencent.connect.share.QQShare;
import com.tencent.connect.share.QzoneShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONObject;

public class QqShareManager {
    private static QqShareManager instance = null;
    private Tencent tencent;
    private Context context;
    private Activity activity;
    private String appId;
    /**
     * Held weakly so that a pending repeat login does not keep the activity alive; get may return
     * null once the activity has been collected.
     */
    private WeakReference<Activity> activityRef;
    private IUiListener loginListener;
    private IUiListener shareListener;
    private IUiListener qzoneListener;
    private IUiListener favoriteListener;

    public static QqShareManager getInstance() {
        if (instance == null) {
            synchronized (QqShareManager.class) {
                if (instance == null) {
                    instance = new QqShareManager();
                }
            }
        }
        return instance;
    }

    private QqShareManager() {
        shareListener = new BaseUiListener("share"){
            @Override
            protected void onJsonComplete(JSONObject result) {
                handleResult(result);
            }
        };

        qzoneListener = new BaseUiListener("qzone"){
            @Override
            protected void onJsonComplete(JSONObject result) {
                handleResult(result);
            }
        };

        favoriteListener = new BaseUiListener("favorite"){
            @Override
            protected void onJsonComplete(JSONObject result) {
                handleResult(result);
            }
        };
    }

    /**
     * The application context, not the activity, is kept for creating the SDK instance; passing
     * null clears the activity but keeps the last context.
     */
    public void setActivity(Activity activity){
        this.activity = activity;
        if (activity != null){
            context = activity.getApplicationContext();
        }
    }

    /**
     * Does nothing until setAppId has created the SDK instance, or when no activity is given.
     */
    public void login(final Activity activity, final String scope){
        if (tencent == null || activity == null)
            return;

        activityRef = new WeakReference<>(activity);
        loginListener = new BaseUiListener("login"){

            @Override
            protected void onJsonComplete(JSONObject result) {
                handleResult(result);
            }
        };

        tencent.login(activity, scope, loginListener);
    }

    private void handleResult(JSONObject result){

    }

    /**
     * Sends a default-type QQ share with a fixed target page, the app name from BuildStrings, and
     * an empty title and image; any exception, including one from a missing SDK instance, is
     * caught and dropped.
     */
    public void shareApp(String content){
        try {
            Bundle bundle = new Bundle();
            bundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
            bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, "http://www.app.example/");
            bundle.putString(QQShare.SHARE_TO_QQ_TITLE, "");
            bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, content);
            bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, "");
            bundle.putString(QQShare.SHARE_TO_QQ_APP_NAME, BuildStrings.getShareSource());
            tencent.shareToQQ(activity, bundle, shareListener);
        }catch (Exception e){

        }

    }

    public void shareImages(String title, ArrayList<String> imagePaths, String content){
        if (tencent == null)
            return;
        Bundle bundle = new Bundle();
        bundle.putString(QzoneShare.SHARE_TO_QZONE_KEY_TITLE, title);
        bundle.putString(QzoneShare.SHARE_TO_QZONE_KEY_SUMMARY, content);
        String basePath = BuildStrings.getDownloadDir();
        ArrayList<String> tempList = new ArrayList<String>();
        for (String item : imagePaths){
            if (item.startsWith("file://")){
                tempList.add(item);
            }else{
                tempList.add(basePath + File.separator + item);
            }
        }

        bundle.putStringArrayList(QzoneShare.SHARE_TO_QZONE_KEY_IMAGE_URL, tempList);

        // Qzone images go out with shareListener, tagged share, rather than qzoneListener.
        tencent.shareToQzone(activity, bundle, shareListener);
    }

    /**
     * Unlike shareApp, this is not wrapped in a try, so an exception from the SDK reaches the
     * caller.
     */
    public void shareContent(String title, String content, String url){
        Bundle bundle = new Bundle();
        bundle.putString(QQShare.SHARE_TO_QQ_TITLE, title);
        bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, content);
        bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, url);
        bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, "");
        bundle.putString(QQShare.SHARE_TO_QQ_APP_NAME, BuildStrings.getShareSource());
        tencent.shareToQQ(activity, bundle , shareListener);
    }

    /**
     * Always attaches one image, share/profile.jpg under the download directory; no check is made
     * that the file exists.
     */
    public void shareToQzone(String content){
        try {
            Bundle bundle = new Bundle();
            bundle.putString(QzoneShare.SHARE_TO_QZONE_KEY_TITLE, "");
            bundle.putString(QzoneShare.SHARE_TO_QZONE_KEY_SUMMARY, content);
            bundle.putString(QzoneShare.SHARE_TO_QZONE_KEY_TARGET_URL, "http://www.app.example/");

            ArrayList<String> imagePicList = new ArrayList<String>();
            String basePath = BuildStrings.getDownloadDir();
            imagePicList.add(basePath + File.separator + "share/profile.jpg");

            bundle.putStringArrayList(QzoneShare.SHARE_TO_QZONE_KEY_IMAGE_URL, imagePicList);

            tencent.shareToQzone(activity, bundle, qzoneListener);
        }catch (Exception e){

        }

    }

    /**
     * Creates a new SDK instance on every call, using the context from setActivity, so setActivity
     * must run first.
     */
    public void setAppId(String appId){
        this.appId = appId;
        tencent = Tencent.createInstance(this.appId, context);
    }

    public boolean isSessionValid(){
        return tencent != null && tencent.isSessionValid();
    }

    /**
     * Counts as logged in whenever the SDK reports an open id, whether or not the session is still
     * valid.
     */
    public boolean isLoggedIn(){
        return tencent != null && tencent.getOpenId() != null;
    }

    public void logout(){
        if (tencent == null)
            return;
        tencent.logout(activity);
    }

    /**
     * The request and result codes are ignored: if the session is invalid after a login was
     * started, it logs in again with the all scope and the saved listener.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (tencent == null)
            return;

        if (!tencent.isSessionValid() && activityRef != null) {
            final String scope = "all";
            if (loginListener != null){
                tencent.login(activityRef.get(), scope, loginListener);
            }
        }
    }

    abstract static class BaseUiListener implements IUiListener{
        private String tag;

        BaseUiListener(String tag){
            this.tag = tag;
        }

        @Override
        public void onComplete(Object o) {
            if (o == null){
                //失败
                return;
            }

            JSONObject result;
            try{
                // A failed cast is caught, so any result that is not a JSONObject is dropped.
                result = (JSONObject)o;
            }catch (Exception e){
                //解析失败
                return;
            }

            onJsonComplete(result);
        }

        @Override
        public void onError(UiError uiError) {

        }

        @Override
        public void onCancel() {

        }

        protected abstract void onJsonComplete(JSONObject result);
    }
}
