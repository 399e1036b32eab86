/*
 * Passes GDT splash callbacks straight to the library's AdStateListener: click, dismiss, present
 * and no-ad, one for one. TencentSplashAd builds it with the same listener object it also stores
 * itself, so events from here reach that caller.
 */
package com.ralmeza.ralmeza_add_library.renderer;

import com.ali.fixHelper;
import com.ralmeza.ralmeza_add_library.ads.AdStateListener;
import com.qq.e.ads.splash.SplashADListener;

class TencentSplashAdListener implements SplashADListener {
    /**
     * The listener every callback below forwards to.
     */
    final /* synthetic */ AdStateListener val$adListener;
    final /* synthetic */ TencentSplashAd this$0;

    static {
        fixHelper.fixfunc(new int[]{12264, 12265, 12266, 12267, 12268});
    }

    TencentSplashAdListener(TencentSplashAd this$0, AdStateListener adStateListener) {
        this.this$0 = this$0;
        this.val$adListener = adStateListener;
    }

    @Override
    public void onADClicked() {
        val$adListener.onAdClicked();
    }

    @Override
    public void onADDismissed() {
        val$adListener.onAdDismissed();
    }

    @Override
    public void onADPresent() {
        val$adListener.onAdPresent();
    }

    /**
     * The GDT error code reaches onNoAd as the same int, with no mapping.
     */
    @Override
    public void onNoAD(int errorCode) {
        val$adListener.onNoAd(errorCode);
    }
}
