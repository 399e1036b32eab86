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
        BannerAd.incrementCountdown(bannerAd);
        int remaining = BannerAd.SHOW_SECONDS - BannerAd.getCountdown(bannerAd);
        if (remaining > 0) {
            BannerAd.updateCountdown(bannerAd, remaining);
            BannerAd.getHandler(bannerAd).postDelayed(BannerAd.getTimerTask(bannerAd), 1000);
        } else {
            BannerAd.getAdListener(bannerAd).onAdDismissed();
        }
    }
}
