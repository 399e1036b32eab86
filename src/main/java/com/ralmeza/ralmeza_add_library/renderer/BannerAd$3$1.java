package com.ralmeza.ralmeza_add_library.renderer;

import com.ali.fixHelper;
import com.ralmeza.ralmeza_add_library.bridge.bean.ImpBannerInfo;

/**
 * Carries one ImpBannerInfo taken from the response, bound to its BannerAd$3.
 */
class BannerAd$3$1 implements Runnable {
    final /* synthetic */ BannerAd$3 this$1;
    final /* synthetic */ ImpBannerInfo val$impBannerInfo;

    static {
        fixHelper.fixfunc(new int[]{10389, 10390});
    }

    BannerAd$3$1(BannerAd$3 this$1, ImpBannerInfo impBannerInfo) {
        this.this$1 = this$1;
        this.val$impBannerInfo = impBannerInfo;
    }

    @Override
    public native void run();
}
