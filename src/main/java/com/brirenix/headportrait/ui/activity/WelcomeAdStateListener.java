package com.brirenix.headportrait.ui.activity;

import com.ali.fixHelper;
import com.ralmeza.ralmeza_add_library.ads.AdStateListener;

/**
 * Ten no-argument callbacks, plus two overloads of a: one takes an int error code, the other a
 * String.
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
	public native void a();

	@Override
	public native void b();

	@Override
	public native void c();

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
	public native void a(int errorCode);

	@Override
	public native void a(String msg);
}
