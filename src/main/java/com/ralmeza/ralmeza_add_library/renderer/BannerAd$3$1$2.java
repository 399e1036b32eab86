package com.ralmeza.ralmeza_add_library.renderer;

import android.view.View;

import com.ali.fixHelper;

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

    @Override
    public native void onClick(View v);
}
