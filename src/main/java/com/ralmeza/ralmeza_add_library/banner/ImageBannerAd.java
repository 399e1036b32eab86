package com.ralmeza.ralmeza_add_library.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ali.fixHelper;
import com.ralmeza.ralmeza_add_library.ads.AdEventListener;
import com.ralmeza.ralmeza_add_library.ads.AdViewHolder;
import com.ralmeza.ralmeza_add_library.bridge.BridgeAdManager;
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

    /** Static helpers that let the nested classes reach the private fields. */
    static Context getContext(ImageBannerAd ad) {
        return ad.context;
    }

    static Handler getHandler(ImageBannerAd ad) {
        return ad.handler;
    }

    static ImageView getImageView(ImageBannerAd ad) {
        return ad.imageView;
    }

    static AdEventListener getListener(ImageBannerAd ad) {
        return ad.listener;
    }

    /** The banner's picture: hidden (laid out, no height yet, so Glide can size it) until an ad's picture has come. */
    @Override
    public View getView() {
        if (imageView == null) {
            imageView = new ImageView(context);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView.setAdjustViewBounds(true);
            imageView.setVisibility(View.INVISIBLE);
        }
        return imageView;
    }

    @Override
    public void setListener(AdEventListener listener) {
        this.listener = listener;
    }

    /** Asks the self-served ad server for a banner of this slot (the request's own slot when none is given). */
    @Override
    public void loadAd(String requestId) {
        getView();
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        if (requestId != null && requestId.length() > 0) {
            request.setId(requestId);
        }
        BridgeAdManager.getInstance().loadBanner(request, new ImageBannerAd$1(this));
    }

    @Override
    public void destroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        listener = null;
    }
}
