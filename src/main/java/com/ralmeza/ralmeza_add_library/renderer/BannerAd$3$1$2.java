package com.ralmeza.ralmeza_add_library.renderer;

import android.view.View;

import com.ali.fixHelper;
import com.ralmeza.ralmeza_add_library.bridge.BridgeUtil;

/**
 * A click handler tied to the BannerAd$3$1 that holds the impression banner.
 */
class BannerAd$3$1$2 implements View.OnClickListener {
    final BannerAd$3$1 pictureRunnable;

    static {
        fixHelper.fixfunc(new int[]{12324, 12325});
    }

    BannerAd$3$1$2(BannerAd$3$1 pictureRunnable) {
        this.pictureRunnable = pictureRunnable;
    }

    /** A tap reports the click, ends the splash and opens the ad's link in the in-app browser over the next screen. */
    @Override
    public void onClick(View v) {
        BannerAd ad = pictureRunnable.loadCallback.bannerAd;
        BannerAd.getHandler(ad).removeCallbacks(BannerAd.getTimerTask(ad));
        BridgeUtil.reportClick(pictureRunnable.impBannerInfo);
        BannerAd.getAdListener(ad).onAdClicked();
        BannerAd.getAdListener(ad).onAdDismissed();
        BridgeUtil.openBrowser(BannerAd.getContext(ad), pictureRunnable.impBannerInfo.getLink());
    }
}
