package com.ralmeza.ralmeza_add_library.renderer;

import android.view.View;

import com.ali.fixHelper;
import com.ralmeza.ralmeza_add_library.bridge.BridgeUtil;

/**
 * A click handler tied to the BannerAd$3$1 that holds the impression banner.
 */
class BannerAd$3$1$2 implements View.OnClickListener {
    final /* synthetic */ BannerAd$3$1 this$2;

    static {
        fixHelper.fixfunc(new int[]{12324, 12325});
    }

    BannerAd$3$1$2(BannerAd$3$1 this$2) {
        this.this$2 = this$2;
    }

    /** A tap reports the click, ends the splash and opens the ad's link in the in-app browser over the next screen. */
    @Override
    public void onClick(View v) {
        BannerAd ad = this$2.this$1.this$0;
        BannerAd.access$3400(ad).removeCallbacks(BannerAd.access$2300(ad));
        BridgeUtil.reportClick(this$2.val$impBannerInfo);
        BannerAd.access$3700(ad).onAdClicked();
        BannerAd.access$3700(ad).onAdDismissed();
        BridgeUtil.openBrowser(BannerAd.access$3900(ad), this$2.val$impBannerInfo.getLink());
    }
}
