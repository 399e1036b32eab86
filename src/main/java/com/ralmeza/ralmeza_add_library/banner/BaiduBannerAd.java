package com.ralmeza.ralmeza_add_library.banner;

import android.content.Context;
import android.view.View;

import com.ali.fixHelper;
import com.ralmeza.ralmeza_add_library.ads.AdEventListener;
import com.ralmeza.ralmeza_add_library.ads.AdViewHolder;

/**
 * Built from a context alone; listener and url both start null.
 */
public class BaiduBannerAd implements AdViewHolder {

    private Context context;
    private AdEventListener listener;
    /**
     * Not set by the constructor and not final, so it may be null when read.
     */
    private String url;

    static {
        fixHelper.fixfunc(new int[]{9467, 9468, 9469, 9470, 9471});
    }

    public BaiduBannerAd(Context context) {
        this.context = context;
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
