/*
 * Self-served splash renderer. show builds a full-size picture view and a hidden countdown label
 * inside the container, then asks BridgeAdManager for a banner. The reply arrives through
 * BannerAd$3 and is posted to a main-looper Handler. From there, the picture loader starts the
 * countdown, BannerAd$1 ticks it each second, and a tap on the label or the picture cancels it.
 * The static helpers give those companion classes access to private state. handler, timerTask,
 * imageView and timerText stay null until show runs.
 */
package com.ralmeza.ralmeza_add_library.renderer;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.ralmeza.ralmeza_add_library.R;
import com.ralmeza.ralmeza_add_library.bridge.BridgeAdManager;
import com.ralmeza.ralmeza_add_library.ads.AdRenderer;
import com.ralmeza.ralmeza_add_library.ads.AdStateListener;
import com.ralmeza.ralmeza_add_library.bridge.bean.ReqBannerInfo;

/**
 * The self-served splash: the ad's picture over the container, with a countdown that is also the
 * skip button; it ends (AdStateListener.onAdDismissed) when the countdown runs out or is skipped.
 */
public class BannerAd implements AdRenderer {
    /** How many seconds the ad shows. */
    static final int SHOW_SECONDS = 5;

    private Context context;
    private AdStateListener adListener;
    /**
     * Sent as is to loadBanner; this class never reads its id or size.
     */
    private ReqBannerInfo bannerInfo;
    private ImageView imageView;
    private TextView timerText;
    /**
     * Created in show. Every tick and server result is posted on it, and removeCallbacks with
     * timerTask on it stops the countdown.
     */
    private Handler handler;
    /**
     * Seconds already counted, starting at 0. With SHOW_SECONDS at 5, ticks move it from 1 to 5
     * and show 4, 3, 2 and 1; at 5, remaining is 0 and the ad is dismissed, about five seconds
     * after the picture appears.
     */
    private int countdown;
    /**
     * One Runnable reused for every tick, so a single removeCallbacks cancels whichever tick is
     * pending.
     */
    private Runnable timerTask;

    static {
        fixHelper.fixfunc(new int[]{3021, 3022, 3023});
    }

    static Runnable getTimerTask(BannerAd bannerAd) {
        return bannerAd.timerTask;
    }

    static void updateCountdown(BannerAd bannerAd, int remaining) {
        bannerAd.updateCountdown(remaining);
    }

    static Handler getHandler(BannerAd bannerAd) {
        return bannerAd.handler;
    }

    static int incrementCountdown(BannerAd bannerAd) {
        // Post-increment: it returns the old value, which the tick ignores, and leaves the field
        // one higher. For example, 0 returns 0 and countdown becomes 1, so remaining is 5 - 1 = 4.
        return bannerAd.countdown++;
    }

    static int getCountdown(BannerAd bannerAd) {
        return bannerAd.countdown;
    }

    static AdStateListener getAdListener(BannerAd bannerAd) {
        return bannerAd.adListener;
    }

    static ImageView getImageView(BannerAd bannerAd) {
        return bannerAd.imageView;
    }

    static Context getContext(BannerAd bannerAd) {
        return bannerAd.context;
    }

    public BannerAd(Context context, AdStateListener listener, ReqBannerInfo bannerInfo) {
        this.context = context;
        this.adListener = listener;
        this.bannerInfo = bannerInfo;
    }

    /** Asks the ad server for the splash; the picture and countdown come when it answers. */
    @Override
    public void show(ViewGroup adView) {
        // Built here rather than in the constructor, so the static getters return null before show
        // is called.
        handler = new Handler(Looper.getMainLooper());
        timerTask = new BannerAd$1(this);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Added first so that the countdown label, added later, draws above the picture in the
        // container.
        adView.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        timerText = new TextView(context);
        // Partly transparent black behind white text.
        timerText.setBackgroundColor(0x99000000);
        timerText.setTextColor(Color.WHITE);
        // 8 dp in pixels. On a density-2.0 screen pad is 16, giving 32 px of side padding and 16
        // px top and bottom.
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        timerText.setPadding(pad * 2, pad, pad * 2, pad);
        // Stays hidden until the picture loads and updateCountdown first shows 5.
        timerText.setVisibility(TextView.GONE);
        timerText.setOnClickListener(new BannerAd$2(this));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        // The top margin is three pads, for example 48 px at density 2.0, which places the label
        // below the top edge.
        params.setMargins(pad, pad * 3, pad, pad);
        adView.addView(timerText, params);
        // Asynchronous: show returns before any answer arrives, and BannerAd$3 handles the reply.
        BridgeAdManager.getInstance().loadBanner(bannerInfo, new BannerAd$3(this));
    }

    /** Shows the seconds left on the skip button. */
    private void updateCountdown(int remaining) {
        // ad_skip is a format string that takes the remaining seconds as its argument.
        timerText.setText(context.getString(R.string.ad_skip, remaining));
        // The first call makes the label visible; later calls only change its text.
        timerText.setVisibility(TextView.VISIBLE);
    }
}
