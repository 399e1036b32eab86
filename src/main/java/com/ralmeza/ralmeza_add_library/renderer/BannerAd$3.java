/*
 * Receives BridgeAdManager's answer to a banner request and posts the result to BannerAd's
 * main-looper handler, so all view work runs on the UI thread. Success posts BannerAd$3$1 with the
 * first impression's banner; failure posts BannerAd$3$2.
 */
package com.ralmeza.ralmeza_add_library.renderer;

import com.ali.fixHelper;
import com.ralmeza.ralmeza_add_library.bridge.BridgeAdManager;
import com.ralmeza.ralmeza_add_library.bridge.bean.BridgeAdsResp;

class BannerAd$3 implements BridgeAdManager.AdLoadCallback {
    final BannerAd bannerAd;

    static {
        fixHelper.fixfunc(new int[]{3488, 3489, 3490});
    }

    BannerAd$3(BannerAd bannerAd) {
        this.bannerAd = bannerAd;
    }

    @Override
    public void onLoaded(BridgeAdsResp bridgeAdsResp) {
        // Takes index 0 of the impression list and ignores any further entries.
        BannerAd.getHandler(bannerAd).post(new BannerAd$3$1(this, bridgeAdsResp.getAdsimp().get(0).getImpbanner()));
    }

    @Override
    public void onFailed() {
        BannerAd.getHandler(bannerAd).post(new BannerAd$3$2(this));
    }
}
