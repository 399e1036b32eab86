package com.ralmeza.ralmeza_add_library.banner;

import android.content.Context;
import android.view.View;

import com.ali.fixHelper;
import com.ralmeza.ralmeza_add_library.ads.AdEventListener;
import com.ralmeza.ralmeza_add_library.ads.AdViewHolder;

/**
 * Only the context comes from the constructor; the listener starts null.
 */
public class BannerAdHolder implements AdViewHolder {

    private Context context;
    private AdEventListener listener;

    static {
        // Runs once at class load, before any native method of this holder is called.
        fixHelper.fixfunc(new int[]{9294, 9295, 9296, 9297, 9298});
    }

    public BannerAdHolder(Context context) {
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
