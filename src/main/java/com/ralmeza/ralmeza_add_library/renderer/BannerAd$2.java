package com.ralmeza.ralmeza_add_library.renderer;

import android.view.View;

import com.ali.fixHelper;

/**
 * The skip button: it stops the countdown and ends the ad.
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
    public void onClick(View v) {
        BannerAd.access$3400(this$0).removeCallbacks(BannerAd.access$2300(this$0));
        BannerAd.access$3700(this$0).onAdDismissed();
    }
}
