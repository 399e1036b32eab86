/*
 * Main-thread step that shows a served banner. It does nothing when the hosting Activity is
 * finishing or destroyed. Otherwise it asks Glide to load the picture URL as a bitmap into the
 * splash ImageView and makes that view tappable. BannerAd$3 posts it to BannerAd's main-looper
 * handler.
 */
package com.ralmeza.ralmeza_add_library.renderer;

import android.app.Activity;
import android.content.Context;

import com.ali.fixHelper;
import com.bumptech.glide.Glide;
import com.ralmeza.ralmeza_add_library.bridge.bean.ImpBannerInfo;

class BannerAd$3$1 implements Runnable {
    final BannerAd$3 loadCallback;
    /**
     * The two inner classes built in run also read this, for reporting and for the link.
     */
    final ImpBannerInfo impBannerInfo;

    static {
        fixHelper.fixfunc(new int[]{10389, 10390});
    }

    BannerAd$3$1(BannerAd$3 loadCallback, ImpBannerInfo impBannerInfo) {
        this.loadCallback = loadCallback;
        this.impBannerInfo = impBannerInfo;
    }

    /** Loads the ad's picture; a tap on it is the ad's click. A splash already gone shows nothing. */
    @Override
    public void run() {
        BannerAd ad = loadCallback.bannerAd;
        Context context = BannerAd.getContext(ad);
        // Glide.with rejects a destroyed Activity, so this check has to come first. A context that
        // is not an Activity always goes ahead.
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return;
        }
        Glide.with(context).load(impBannerInfo.getIurl()).asBitmap()
                .into(new BannerAd$3$1$1(this, BannerAd.getImageView(ad)));
        // The click listener is set at once, so a tap counts as the ad's click even while the
        // picture is still loading.
        BannerAd.getImageView(ad).setOnClickListener(new BannerAd$3$1$2(this));
    }
}
