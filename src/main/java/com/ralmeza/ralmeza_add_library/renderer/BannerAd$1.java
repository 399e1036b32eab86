package com.ralmeza.ralmeza_add_library.renderer;

import com.ali.fixHelper;

/**
 * The countdown's tick, once a second: it counts the seconds shown and ends the ad at SHOW_SECONDS.
 */
class BannerAd$1 implements Runnable {
    final /* synthetic */ BannerAd this$0;

    static {
        fixHelper.fixfunc(new int[]{3212, 3213});
    }

    BannerAd$1(BannerAd this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void run() {
        BannerAd.access$3500(this$0);
        int remaining = BannerAd.SHOW_SECONDS - BannerAd.access$3600(this$0);
        if (remaining > 0) {
            BannerAd.access$3300(this$0, remaining);
            BannerAd.access$3400(this$0).postDelayed(BannerAd.access$2300(this$0), 1000);
        } else {
            BannerAd.access$3700(this$0).onAdDismissed();
        }
    }
}
