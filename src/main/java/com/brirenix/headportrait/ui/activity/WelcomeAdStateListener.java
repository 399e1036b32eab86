package com.brirenix.headportrait.ui.activity;

import com.ali.fixHelper;
import com.ralmeza.ralmeza_add_library.ads.AdStateListener;

/**
 * Ten no-argument callbacks, plus two overloads of a: one takes an int error code, the other a
 * String. The splash bridges forward: a() presented, b() dismissed, c() clicked, a(int)/a(String)
 * no ad. A shown ad stops the timer and hands over when dismissed; with no ad the splash hands over
 * at once.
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
	public void a() {
		WelcomeActivity.getHandler(activity).removeCallbacksAndMessages(null);
	}

	@Override
	public void b() {
		WelcomeActivity.startMain(activity);
	}

	@Override
	public void c() {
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
	public void a(int errorCode) {
		WelcomeActivity.startMain(activity);
	}

	@Override
	public void a(String msg) {
		WelcomeActivity.startMain(activity);
	}
}
