package com.ralmeza.ralmeza_add_library.banner;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.ali.fixHelper;
import com.ralmeza.ralmeza_add_library.ads.AdEventListener;
import com.ralmeza.ralmeza_add_library.ads.AdViewHolder;
import com.ralmeza.ralmeza_add_library.bridge.bean.ReqBannerInfo;

/**
 * Both context and request come from the constructor; handler, imageView and listener start null.
 */
public class ImageBannerAd implements AdViewHolder {

    private Context context;
    private Handler handler;
    private ReqBannerInfo request;
    /**
     * Starts null and is not final, so it may be null when read.
     */
    private ImageView imageView;
    private AdEventListener listener;

    static {
        fixHelper.fixfunc(new int[]{9411, 9412, 9413, 9414, 9415});
    }

    /**
     * The request is stored as given; a null request is not rejected here.
     */
    public ImageBannerAd(Context context, ReqBannerInfo request) {
        this.context = context;
        this.request = request;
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
