package com.ralmeza.common.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ralmeza.common.BuildStrings;
import com.ralmeza.common.app.AppContext;

import java.util.ArrayList;

/**
 * ShareApi backed by the WeChat and QQ managers and the system share sheet. Methods with empty
 * bodies do nothing.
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
                weChatShare.shareWebPageToTimeline(title, url, thumb);
            }else{
                weChatShare.shareWebPage(title, url, thumb);
            }
        }catch (Exception e){
        }finally {
            // The flag is cleared even when sharing throws, so later shares are not blocked.
            sharing = false;
        }
    }

    @Override
    public void shareUrl(String title, String url) {

    }

    @Override
    public void shareImages(final String title, final ArrayList<String> imagePaths, final String content, int imageId) {
        if (sharing)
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

    @Override
    public void shareBitmap(Bitmap bitmap) {
        imageShare.shareImage(BuildStrings.getShareTitle(), bitmap, "");
    }

    @Override
    public void shareMusic(String title, String webPageUrl, String musicUrl, int imageId) {

    }

    @Override
    public void shareImageToFriends(Bitmap image) {

    }

    @Override
    public void shareImageToWeChat(Bitmap image) {
        weChatShare.shareImage(image);
    }

    @Override
    public void shareText(String text) {

    }

    @Override
    public void shareTextToWeChat(String summary) {

    }

    @Override
    public void shareWebPageThumb(String title, String url, Bitmap image, int imageId) {

    }

    @Override
    public void shareTextToQq(String title, String summary) {

    }

    @Override
    public void shareWebPageToQq(String title, String url, Bitmap image, int imageId) {

    }
}
