package com.brirenix.headportrait.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.ali.fixHelper;
import com.brirenix.headportrait.R;
import com.brirenix.headportrait.model.ad.AdConfig;
import com.ralmeza.ralmeza_add_library.AdSdk;
import com.ralmeza.ralmeza_add_library.ads.AdRenderer;
import com.ralmeza.ralmeza_add_library.ads.AdStateListener;
import com.ralmeza.ralmeza_add_library.bridge.bean.ReqBannerInfo;
import com.ralmeza.ralmeza_add_library.renderer.BaiduSplashAd;
import com.ralmeza.ralmeza_add_library.renderer.BannerAd;
import com.ralmeza.ralmeza_add_library.renderer.TencentSplashAd;
import com.ralmeza.common.ui.base.BaseActivity;

/**
 * Entry screen. The static helpers below let the ad listener and start runnable reach its private
 * state.
 */
public class WelcomeActivity extends BaseActivity {

	private ViewGroup rootLayout;
	private Handler handler;
	private AdStateListener adManager;

	static {
		fixHelper.fixfunc(new int[]{3465, 3466, 3467, 3468, 3469});
	}

	/**
	 * Only way for other classes in this package to trigger the private goToMain().
	 */
	static void startMain(WelcomeActivity activity) {
		activity.goToMain();
	}

	static AdStateListener getAdManager(WelcomeActivity activity) {
		return activity.adManager;
	}

	static ViewGroup getRootLayout(WelcomeActivity activity) {
		return activity.rootLayout;
	}

	/** How long the splash stays when no splash ad takes over. */
	private static final long SPLASH_MILLIS = 3000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
		rootLayout = (ViewGroup) findViewById(R.id.rootLayout);
		handler = new Handler();
		showSplashAd();
		startTimer();
	}

	/** Shows in rootLayout the splash ad that the ad config asks for (none: the timer alone hands over). */
	private void showSplashAd() {
		adManager = new WelcomeAdStateListener(this);
		String source = AdConfig.getSplash();
		AdRenderer splash;
		if (AdSdk.BAIDU.equals(source)) {
			splash = new BaiduSplashAd(this, adManager);
		} else if (AdSdk.TENCENT.equals(source)) {
			splash = new TencentSplashAd(this, adManager);
		} else if (AdSdk.BRIDGE.equals(source)) {
			DisplayMetrics screen = getResources().getDisplayMetrics();
			splash = new BannerAd(this, adManager,
					new ReqBannerInfo(AdSdk.getChannelKey(3), screen.widthPixels, screen.heightPixels));
		} else {
			return;
		}
		splash.show(rootLayout);
	}

	/** Hands over to the main screen, once. */
	private void goToMain() {
		if (isFinishing()) {
			return;
		}
		handler.removeCallbacksAndMessages(null);
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}

	/** The timer that hands over when no splash ad does. */
	private void startTimer() {
		handler.postDelayed(new WelcomeStartRunnable(this), SPLASH_MILLIS);
	}

	static Handler getHandler(WelcomeActivity activity) {
		return activity.handler;
	}
}
