package com.ralmeza.ralmeza_add_library.renderer;

import android.view.View;

import com.ali.fixHelper;

/**
 * A click handler tied to one BannerAd instance.
 */
class BannerAd$2 implements View.OnClickListener {
    final /* synthetic */ BannerAd this$0;

    static {
        fixHelper.fixfunc(new int[]{3272, 3273});
    }

    BannerAd$2(BannerAd this$0) {
        this.this$0 = this$0;
    }

    @Override
    public native void onClick(View v);
}
