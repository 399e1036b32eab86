package com.ralmeza.ralmeza_add_library.renderer;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.ralmeza.ralmeza_add_library.ads.AdRenderer;
import com.ralmeza.ralmeza_add_library.ads.AdStateListener;
import com.ralmeza.ralmeza_add_library.bridge.bean.ReqBannerInfo;

public class BannerAd implements AdRenderer {
    private Context context;
    private AdStateListener adListener;
    private ReqBannerInfo bannerInfo;
    private ImageView imageView;
    private TextView timerText;
    private Handler handler;
    private int countdown;
    private Runnable timerTask;

    static {
        fixHelper.fixfunc(new int[]{3021, 3022, 3023});
    }

    /**
     * These static accessors let the nested BannerAd$ classes reach BannerAd's private fields and
     * methods.
     */
    static Runnable access$2300(BannerAd bannerAd) {
        return bannerAd.timerTask;
    }

    static void access$3300(BannerAd bannerAd, int remaining) {
        bannerAd.updateCountdown(remaining);
    }

    static Handler access$3400(BannerAd bannerAd) {
        return bannerAd.handler;
    }

    /**
     * This is a post-increment: it returns the value before adding one. For example, countdown 3
     * returns 3 and leaves 4.
     */
    static int access$3500(BannerAd bannerAd) {
        return bannerAd.countdown++;
    }

    static int access$3600(BannerAd bannerAd) {
        return bannerAd.countdown;
    }

    static AdStateListener access$3700(BannerAd bannerAd) {
        return bannerAd.adListener;
    }

    static ImageView access$3800(BannerAd bannerAd) {
        return bannerAd.imageView;
    }

    static Context access$3900(BannerAd bannerAd) {
        return bannerAd.context;
    }

    /**
     * Only the arguments are stored. imageView, timerText, handler and timerTask stay null, and
     * countdown stays at 0, until show runs.
     */
    public BannerAd(Context context, AdStateListener listener, ReqBannerInfo bannerInfo) {
        this.context = context;
        this.adListener = listener;
        this.bannerInfo = bannerInfo;
    }

    @Override
    public native void show(ViewGroup adView);

    private native void updateCountdown(int remaining);
}
