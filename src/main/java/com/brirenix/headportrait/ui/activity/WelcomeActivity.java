package com.brirenix.headportrait.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;

import com.ali.fixHelper;
import com.ralmeza.ralmeza_add_library.ads.AdStateListener;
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
	 * Only way for other classes in this package to trigger the private b().
	 */
	static void startMain(WelcomeActivity activity) {
		activity.b();
	}

	static AdStateListener getAdManager(WelcomeActivity activity) {
		return activity.adManager;
	}

	static ViewGroup getRootLayout(WelcomeActivity activity) {
		return activity.rootLayout;
	}

	@Override
	protected native void onCreate(Bundle savedInstanceState);

	private native void a();

	private native void b();

	private native void c();
}
