package com.ralmeza.ralmeza_add_library.banner;

import android.app.Activity;
import android.view.View;

import com.ali.fixHelper;
import com.ralmeza.ralmeza_add_library.AdSdk;
import com.ralmeza.ralmeza_add_library.ads.AdEventListener;
import com.ralmeza.ralmeza_add_library.ads.AdViewHolder;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.BannerView;

/**
 * Takes an Activity, not a plain Context, since the constructor accepts nothing else.
 */
public class QqBannerAd implements AdViewHolder {

    private Activity activity;
    /**
     * bannerView, listener and posId all start null; only the activity is set at construction.
     */
    private BannerView bannerView;
    private AdEventListener listener;
    private String posId;

    static {
        fixHelper.fixfunc(new int[]{12280, 12281, 12282, 12283, 12284});
    }

    public QqBannerAd(Activity activity) {
        this.activity = activity;
    }

    static AdEventListener getListener(QqBannerAd ad) {
        return ad.listener;
    }

    /** The GDT BannerView, made by loadAd (null before). */
    @Override
    public View getView() {
        return bannerView;
    }

    @Override
    public void setListener(AdEventListener listener) {
        this.listener = listener;
    }

    /** Makes the BannerView for this ad position under the app's GDT id and loads it. */
    @Override
    public void loadAd(String requestId) {
        posId = requestId;
        bannerView = new BannerView(activity, ADSize.BANNER, AdSdk.getSecondaryKey(0), posId);
        bannerView.setADListener(new QqBannerAd$1(this));
        bannerView.loadAD();
    }

    @Override
    public void destroy() {
        if (bannerView != null) {
            bannerView.destroy();
        }
    }
}
