package com.ralmeza.ralmeza_add_library.banner;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ali.fixHelper;
import com.ralmeza.ralmeza_add_library.AdSdk;
import com.ralmeza.ralmeza_add_library.ads.AdEventListener;
import com.ralmeza.ralmeza_add_library.ads.AdViewHolder;
import com.ralmeza.ralmeza_add_library.bridge.bean.ReqBannerInfo;

/**
 * A banner slot: its view is a frame that holds the banner of the ad source that loadAd names
 * (AdSdk.BAIDU, TENCENT or BRIDGE), with that source's ids from AdSdk. Only the context comes from
 * the constructor; the listener starts null.
 */
public class BannerAdHolder implements AdViewHolder {

    private Context context;
    private AdEventListener listener;
    private FrameLayout frame;
    private AdViewHolder holder;

    static {
        // Runs once at class load, before any native method of this holder is called.
        fixHelper.fixfunc(new int[]{9294, 9295, 9296, 9297, 9298});
    }

    public BannerAdHolder(Context context) {
        this.context = context;
    }

    @Override
    public View getView() {
        if (frame == null) {
            frame = new FrameLayout(context);
            frame.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return frame;
    }

    @Override
    public void setListener(AdEventListener listener) {
        this.listener = listener;
        if (holder != null) {
            holder.setListener(listener);
        }
    }

    /** Loads a banner of the named source into the frame; an unknown source (or GDT without an activity) is no ad. */
    @Override
    public void loadAd(String requestId) {
        destroy();
        getView();
        frame.removeAllViews();
        String id;
        if (AdSdk.BAIDU.equals(requestId)) {
            holder = new BaiduBannerAd(context);
            id = AdSdk.getPrimaryKey(2);
        } else if (AdSdk.TENCENT.equals(requestId) && context instanceof Activity) {
            holder = new QqBannerAd((Activity) context);
            id = AdSdk.getSecondaryKey(2);
        } else if (AdSdk.BRIDGE.equals(requestId)) {
            // 640 x 100, the banner's shape, at the screen's width
            int width = context.getResources().getDisplayMetrics().widthPixels;
            id = AdSdk.getChannelKey(3);
            holder = new ImageBannerAd(context, new ReqBannerInfo(id, width, width * 100 / 640));
        } else {
            holder = null;
            if (listener != null) {
                listener.onAdFailed("no ad source " + requestId);
            }
            return;
        }
        holder.setListener(listener);
        holder.loadAd(id);
        frame.addView(holder.getView());
    }

    @Override
    public void destroy() {
        if (holder != null) {
            holder.destroy();
        }
    }
}
