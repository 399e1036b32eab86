/*
 * Glide target that sets the splash picture into the ImageView and starts the visible part of the
 * ad. That part begins only once the bitmap arrives; until then the countdown label stays hidden
 * and no timer tick is posted.
 */
package com.ralmeza.ralmeza_add_library.renderer;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.ali.fixHelper;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.ralmeza.ralmeza_add_library.bridge.BridgeUtil;

class BannerAd$3$1$1 extends BitmapImageViewTarget {
    final BannerAd$3$1 pictureRunnable;

    static {
        fixHelper.fixfunc(new int[]{11895, 11896, 11897});
    }

    BannerAd$3$1$1(BannerAd$3$1 pictureRunnable, ImageView imageView) {
        super(imageView);
        this.pictureRunnable = pictureRunnable;
    }

    /** The picture is in: the ad shows, its impression is reported and the countdown starts. */
    @Override
    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
        // The super call puts the bitmap on the view, so the steps after it run with the picture
        // already showing.
        super.onResourceReady(bitmap, glideAnimation);
        BannerAd ad = pictureRunnable.loadCallback.bannerAd;
        // Shows the full 5 before any tick. BannerAd$1 then lowers the shown value by one each
        // second.
        BannerAd.updateCountdown(ad, BannerAd.SHOW_SECONDS);
        BannerAd.getAdListener(ad).onAdPresent();
        BridgeUtil.reportImpression(pictureRunnable.impBannerInfo);
        // The first tick comes a second later, and each tick reposts the same timerTask until the
        // time runs out.
        BannerAd.getHandler(ad).postDelayed(BannerAd.getTimerTask(ad), 1000);
    }
}
