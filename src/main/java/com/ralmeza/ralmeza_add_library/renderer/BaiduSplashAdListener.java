/*
 * Passes Baidu's splash callbacks one for one to the library's AdStateListener: click, dismiss,
 * failure and present. BaiduSplashAd creates one of these in its constructor and passes it to
 * every SplashAd it builds.
 */
package com.ralmeza.ralmeza_add_library.renderer;

import com.ali.fixHelper;
import com.baidu.mobads.SplashAdListener;
import com.ralmeza.ralmeza_add_library.ads.AdStateListener;

class BaiduSplashAdListener implements SplashAdListener {
    final /* synthetic */ BaiduSplashAd this$0;
    final /* synthetic */ AdStateListener val$listener;

    static {
        fixHelper.fixfunc(new int[]{11613, 11614, 11615, 11616, 11617});
    }

    BaiduSplashAdListener(BaiduSplashAd this$0, AdStateListener adStateListener) {
        this.this$0 = this$0;
        this.val$listener = adStateListener;
    }

    @Override
    public void onAdClick() {
        val$listener.onAdClicked();
    }

    @Override
    public void onAdDismissed() {
        val$listener.onAdDismissed();
    }

    /**
     * Baidu reports a failure as a String, and that string reaches onNoAd unchanged.
     */
    @Override
    public void onAdFailed(String s) {
        val$listener.onNoAd(s);
    }

    @Override
    public void onAdPresent() {
        val$listener.onAdPresent();
    }
}
