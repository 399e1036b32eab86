package com.ralmeza.ralmeza_add_library.renderer;

import com.ali.fixHelper;

/**
 * A Runnable bound to BannerAd$3, with no impression data.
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
    public native void run();
}
