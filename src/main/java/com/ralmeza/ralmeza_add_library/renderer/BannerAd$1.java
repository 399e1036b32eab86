package com.ralmeza.ralmeza_add_library.renderer;

import com.ali.fixHelper;

/**
 * The countdown's tick, once a second: it counts the seconds shown and ends the ad at SHOW_SECONDS.
 */
class BannerAd$1 implements Runnable {
    final BannerAd bannerAd;

    static {
        fixHelper.fixfunc(new int[]{3212, 3213});
    }

    BannerAd$1(BannerAd bannerAd) {
        this.bannerAd = bannerAd;
    }

    @Override
    public void run() {
        BannerAd.access$3500(bannerAd);
        int remaining = BannerAd.SHOW_SECONDS - BannerAd.access$3600(bannerAd);
        if (remaining > 0) {
            BannerAd.access$3300(bannerAd, remaining);
            BannerAd.access$3400(bannerAd).postDelayed(BannerAd.access$2300(bannerAd), 1000);
        } else {
            BannerAd.access$3700(bannerAd).onAdDismissed();
        }
    }
}
