package com.ralmeza.ralmeza_add_library.banner;

import android.app.Activity;
import android.view.View;

import com.ali.fixHelper;
import com.ralmeza.ralmeza_add_library.ads.AdEventListener;
import com.ralmeza.ralmeza_add_library.ads.AdViewHolder;
import com.qq.e.ads.banner.BannerView;

/**
 * Takes an Activity, not a plain Context, since the constructor accepts nothing else.
 */
public class QqBannerAd implements AdViewHolder {

    private Activity activity;
    /**
     * bannerView, listener and url all start null; only the activity is set at construction.
     */
    private BannerView bannerView;
    private AdEventListener listener;
    private String url;

    static {
        fixHelper.fixfunc(new int[]{12280, 12281, 12282, 12283, 12284});
    }

    public QqBannerAd(Activity activity) {
        this.activity = activity;
    }

    @Override
    public native View getView();

    @Override
    public native void setListener(AdEventListener listener);

    @Override
    public native void loadAd(String requestId);

    @Override
    public native void destroy();
}
