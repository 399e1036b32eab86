package com.brirenix.headportrait.ui.activity;

import com.ali.fixHelper;
import com.ralmeza.ralmeza_add_library.ads.AdStateListener;

/**
 * Ten no-argument callbacks, plus two overloads of onNoAd: one takes an int error code, the other a
 * String. The splash bridges forward the ad presented, dismissed and clicked, and no ad. A shown
 * ad stops the timer and hands over when dismissed; with no ad the splash hands over at once.
 */
class WelcomeAdStateListener implements AdStateListener {

	WelcomeActivity activity;

	static {
		fixHelper.fixfunc(new int[]{126, 127, 128, 129, 130, 131, 132, 133, 134, 135, 136, 137, 138});
	}

	WelcomeAdStateListener(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdPresent() {
		WelcomeActivity.getHandler(activity).removeCallbacksAndMessages(null);
	}

	@Override
	public void onAdDismissed() {
		WelcomeActivity.startMain(activity);
	}

	@Override
	public void onAdClicked() {
	}

	@Override
	public native void d();

	@Override
	public native void e();

	@Override
	public native void f();

	@Override
	public native void g();

	@Override
	public native void h();

	@Override
	public native void i();

	@Override
	public native void j();

	@Override
	public void onNoAd(int errorCode) {
		WelcomeActivity.startMain(activity);
	}

	@Override
	public void onNoAd(String msg) {
		WelcomeActivity.startMain(activity);
	}
}
