package com.brirenix.headportrait.model.ad;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brirenix.headportrait.app.PreferenceStore;
import com.ralmeza.ralmeza_add_library.ads.AdEventListener;
import com.ralmeza.ralmeza_add_library.ads.AdViewHolder;
import com.ralmeza.ralmeza_add_library.banner.BannerAdHolder;

/**
 * The ad settings the app's server sends with its common config: {"splash": source, "banner":
 * source}, a source being one of AdSdk.BAIDU, TENCENT or BRIDGE; a missing or other value shows no
 * ad there. The last config is kept in the preferences, so the splash of the next start follows it
 * before the server has answered again.
 */
public class AdConfig {

    private static final String PREF_KEY = "ad_config";

    private static JSONObject config;

    public static synchronized void setConfig(JSONObject adv) {
        config = adv;
        PreferenceStore.putString2(PREF_KEY, adv.toJSONString());
    }

    /** The last config the server sent, none before its first answer. */
    private static synchronized JSONObject getConfig() {
        String saved = PreferenceStore.getString(PREF_KEY, null);
        return saved == null ? new JSONObject() : JSON.parseObject(saved);
    }

    /** The splash ad's source, null for none. */
    public static String getSplash() {
        return getConfig().getString("splash");
    }

    /** The banners' source, null for none. */
    public static String getBanner() {
        return getConfig().getString("banner");
    }

    /**
     * Puts the banner that the config asks for at the bottom of container, reporting to listener;
     * returns its holder (to destroy with the screen), or null when the config asks for none.
     */
    public static AdViewHolder showBanner(Activity activity, ViewGroup container, AdEventListener listener) {
        String source = getBanner();
        if (source == null) {
            return null;
        }
        BannerAdHolder holder = new BannerAdHolder(activity);
        holder.setListener(listener);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        if (container instanceof FrameLayout) {
            params = new FrameLayout.LayoutParams(params.width, params.height, Gravity.BOTTOM);
        } else if (container instanceof RelativeLayout) {
            params = new RelativeLayout.LayoutParams(params);
            ((RelativeLayout.LayoutParams) params).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }
        container.addView(holder.getView(), params);
        holder.loadAd(source);
        return holder;
    }
}
