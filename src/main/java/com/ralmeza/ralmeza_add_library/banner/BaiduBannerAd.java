package com.ralmeza.ralmeza_add_library.banner;

import android.content.Context;
import android.view.View;

import com.ali.fixHelper;
import com.baidu.mobads.AdView;
import com.ralmeza.ralmeza_add_library.ads.AdEventListener;
import com.ralmeza.ralmeza_add_library.ads.AdViewHolder;

/**
 * Built from a context alone; listener and adPlaceId both start null.
 */
public class BaiduBannerAd implements AdViewHolder {

    private Context context;
    private AdEventListener listener;
    /**
     * Not set by the constructor and not final, so it may be null when read.
     */
    private String adPlaceId;
    private AdView adView;

    static {
        fixHelper.fixfunc(new int[]{9467, 9468, 9469, 9470, 9471});
    }

    public BaiduBannerAd(Context context) {
        this.context = context;
    }

    static AdEventListener getListener(BaiduBannerAd ad) {
        return ad.listener;
    }

    /** The Baidu AdView, made by loadAd (null before). */
    @Override
    public View getView() {
        return adView;
    }

    @Override
    public void setListener(AdEventListener listener) {
        this.listener = listener;
    }

    /** Makes the AdView for this ad place; Baidu loads its ad as the view is made. */
    @Override
    public void loadAd(String requestId) {
        adPlaceId = requestId;
        adView = new AdView(context, adPlaceId);
        adView.setListener(new BaiduBannerAd$1(this));
    }

    @Override
    public void destroy() {
        if (adView != null) {
            adView.destroy();
        }
    }
}
