package com.ralmeza.ralmeza_add_library.renderer;

import com.ali.fixHelper;

/**
 * A task tied to one BannerAd instance.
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
    public native void run();
}
