package com.ralmeza.ralmeza_add_library.renderer;

import android.app.Activity;
import android.view.ViewGroup;

import com.ali.fixHelper;
import com.ralmeza.ralmeza_add_library.ads.AdRenderer;
import com.ralmeza.ralmeza_add_library.ads.AdStateListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.ralmeza.ralmeza_add_library.AdSdk;

public class TencentSplashAd implements AdRenderer {
    private Activity activity;
    private AdStateListener adListener;
    private SplashADListener splashListener;

    static {
        fixHelper.fixfunc(new int[]{3053, 3054});
    }

    /**
     * adListener is stored here and also passed into TencentSplashAdListener, so both hold the same
     * reference.
     */
    public TencentSplashAd(Activity activity, AdStateListener adListener) {
        this.activity = activity;
        this.adListener = adListener;
        this.splashListener = new TencentSplashAdListener(this, adListener);
    }

    /** GDT's splash fills the container itself, under the app's GDT id and splash position. */
    @Override
    public void show(ViewGroup container) {
        new SplashAD(activity, container, AdSdk.getSecondaryKey(0), AdSdk.getSecondaryKey(1), splashListener);
    }
}
