package com.ralmeza.ralmeza_add_library.renderer;

import com.ali.fixHelper;

/**
 * The server had no ad: the splash ends at once.
 */
class BannerAd$3$2 implements Runnable {
    final BannerAd$3 loadCallback;

    static {
        fixHelper.fixfunc(new int[]{10312, 10313});
    }

    BannerAd$3$2(BannerAd$3 loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void run() {
        BannerAd.getAdListener(loadCallback.bannerAd).onNoAd("no ad");
    }
}
