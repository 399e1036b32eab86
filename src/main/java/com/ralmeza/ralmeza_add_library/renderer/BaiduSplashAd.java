package com.ralmeza.ralmeza_add_library.renderer;

import android.content.Context;
import android.view.ViewGroup;

import com.ali.fixHelper;
import com.baidu.mobads.SplashAd;
import com.baidu.mobads.SplashAdListener;
import com.ralmeza.ralmeza_add_library.AdSdk;
import com.ralmeza.ralmeza_add_library.ads.AdRenderer;
import com.ralmeza.ralmeza_add_library.ads.AdStateListener;

// 实现 AdRenderer 接口
public class BaiduSplashAd implements AdRenderer {
    private Context context;
    private SplashAdListener splashListener;

    static {
        fixHelper.fixfunc(new int[]{2814, 2815});
    }

    /**
     * The caller's listener is not kept in a field of its own. It lives only inside
     * BaiduSplashAdListener.
     */
    public BaiduSplashAd(Context context, AdStateListener listener) {
        this.context = context;
        this.splashListener = new BaiduSplashAdListener(this, listener);
    }

    /** Baidu's splash fills the container itself, under the app's splash place id. */
    @Override
    public void show(ViewGroup adContainer) {
        new SplashAd(context, adContainer, splashListener, AdSdk.getPrimaryKey(1), true);
    }
}
