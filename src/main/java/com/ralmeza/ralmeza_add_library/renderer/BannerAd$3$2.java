package com.ralmeza.ralmeza_add_library.renderer;

import com.ali.fixHelper;

/**
 * The server had no ad: the splash ends at once.
 */
class BannerAd$3$2 implements Runnable {
    final /* synthetic */ BannerAd$3 this$1;

    static {
        fixHelper.fixfunc(new int[]{10312, 10313});
    }

    BannerAd$3$2(BannerAd$3 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void run() {
        BannerAd.access$3700(this$1.this$0).onNoAd("no ad");
    }
}
