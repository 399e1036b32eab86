package com.ralmeza.common.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ralmeza.common.BuildStrings;
import com.ralmeza.common.app.AppContext;

import java.util.ArrayList;

/**
 * ShareApi backed by the WeChat and QQ managers and the system share sheet. Without the install
 * check passed there are no managers, and the shares do nothing.
 */
public class ShareHandler implements ShareApi {
    private Activity activity;
    private WeChatShareManager weChatShare;
    private QqShareManager qqShare;
    private ImageShareHelper imageShare;
    /**
     * Set while a share is running so that overlapping calls are ignored.
     */
    private boolean sharing = false;

    public ShareHandler(Activity activity, boolean installCheck){
        this.activity = activity;
        // With installCheck, the managers stay null unless this app's package equals the
        // component's package name. This needs the AppContext component to be set.
        if (installCheck && !activity.getApplicationContext().getPackageName().equals(AppContext.getInstance().getComponent().getPackageName())){
            //Install check
            return;
        }
        initShare();
    }

    /**
     * The QQ manager takes this activity every time. The WeChat manager keeps the first activity
     * it was given, because its init returns early after that.
     */
    private void initShare(){

        weChatShare = WeChatShareManager.getInstance();
        weChatShare.init(activity);

        qqShare = QqShareManager.getInstance();
        qqShare.setActivity(activity);
        // The QQ SDK instance is made from the activity's context; the code holds no QQ app id.
        qqShare.setAppId("");

        imageShare = new ImageShareHelper(activity);

    }

    private String loadString(int id){
        return AppContext.getInstance().getAppContext().getString(id);
    }

    @Override
    public void shareWebPage(String title, Bitmap thumb, String url, boolean timeline, int imageId) {
        if (sharing)
            return;

        sharing = true;
        try{
            // A positive imageId replaces the passed thumb with that drawable.
            if (imageId > 0){
                thumb = BitmapFactory.decodeResource(activity.getResources(), imageId);
            }
            // timeline selects the WeChat timeline scene; otherwise the page goes to a chat
            // session.
            if (timeline){
                weChatShare.shareWebPageToTimeline(title, "", url, thumb);
            }else{
                weChatShare.shareWebPage(title, "", url, thumb);
            }
        }catch (Exception e){
        }finally {
            // The flag is cleared even when sharing throws, so later shares are not blocked.
            sharing = false;
        }
    }

    /** The title and the address as text, through the system share sheet. */
    @Override
    public void shareUrl(String title, String url) {
        shareText(title + " " + url);
    }

    @Override
    public void shareImages(final String title, final ArrayList<String> imagePaths, final String content, int imageId) {
        // Without the install check passed there are no managers to share through.
        if (sharing || imageShare == null)
            return;

        // Without image files fall back to the given drawable
        if (imagePaths == null || imagePaths.size() == 0){
            // With no paths and no positive imageId, the call does nothing.
            if (imageId > 0){
                imageShare.shareImage(title, BitmapFactory.decodeResource(activity.getResources(), imageId), content);
            }
            return;
        }

        // The flag is cleared inside the posted runnable, so further calls are ignored until the
        // QQ share has started on the UI thread.
        sharing = true;
        activity.runOnUiThread(new Runnable(){
            @Override
            public void run() {
                qqShare.shareImages(title, imagePaths, content);
                sharing = false;
            }
        });
    }

    /** The picture through the system share sheet. */
    @Override
    public void shareBitmap(Bitmap bitmap) {
        try {
            imageShare.shareImage(BuildStrings.getShareTitle(), bitmap, BuildStrings.getShareSource());
        } catch (Exception e) {
        }
    }

    @Override
    public void shareMusic(String title, String webPageUrl, String musicUrl, int imageId) {

    }

    /** The picture to the WeChat timeline (Moments). */
    @Override
    public void shareImageToFriends(Bitmap image) {
        try {
            weChatShare.shareImageToTimeline(image);
        } catch (Exception e) {
        }
    }

    /** The picture to a WeChat chat. */
    @Override
    public void shareImageToWeChat(Bitmap image) {
        try {
            weChatShare.shareImage(image);
        } catch (Exception e) {
        }
    }

    /** Plain text through the system share sheet. */
    @Override
    public void shareText(String text) {
        if (imageShare == null)
            return;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, "分享到"));
    }

    /** Text to a WeChat chat, as a web page of the app with the app's share icon. */
    @Override
    public void shareTextToWeChat(String summary) {
        try {
            weChatShare.shareWebPage(BuildStrings.getShareTitle(), summary, BuildStrings.getShareSource(),
                    BitmapFactory.decodeResource(activity.getResources(), AppContext.getInstance().getShareIcon()));
        } catch (Exception e) {
        }
    }

    /** A web page with its thumb to a WeChat chat. */
    @Override
    public void shareWebPageThumb(String title, String url, Bitmap image, int imageId) {
        shareWebPage(title, image, url, false, imageId);
    }

    /** Text to QQ, pointing at the app's page. */
    @Override
    public void shareTextToQq(String title, String summary) {
        try {
            qqShare.shareContent(title, summary, BuildStrings.getShareSource());
        } catch (Exception e) {
        }
    }

    /** A web page to QQ. */
    @Override
    public void shareWebPageToQq(String title, String url, Bitmap image, int imageId) {
        try {
            qqShare.shareContent(title, "", url);
        } catch (Exception e) {
        }
    }
}
