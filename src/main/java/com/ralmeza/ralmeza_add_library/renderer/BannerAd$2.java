package com.ralmeza.ralmeza_add_library.renderer;

import android.view.View;

import com.ali.fixHelper;

/**
 * The skip button: it stops the countdown and ends the ad.
 */
class BannerAd$2 implements View.OnClickListener {
    final BannerAd bannerAd;

    static {
        fixHelper.fixfunc(new int[]{3272, 3273});
    }

    BannerAd$2(BannerAd bannerAd) {
        this.bannerAd = bannerAd;
    }

    @Override
    public void onClick(View v) {
        BannerAd.getHandler(bannerAd).removeCallbacks(BannerAd.getTimerTask(bannerAd));
        BannerAd.getAdListener(bannerAd).onAdDismissed();
    }
}
