package com.brirenix.headportrait.ui.activity;

import android.support.v4.g.au;

import com.ali.fixHelper;

class ShowHeadActivityPageChangeListener implements
		au.f {

	ShowHeadActivity2 activity;
	/**
	 * Starts false. As an instance field it carries across successive callbacks of this one
	 * listener.
	 */
	boolean scrolled;

	static {
		fixHelper.fixfunc(new int[]{5534, 5535, 5536, 5537});
	}

	ShowHeadActivityPageChangeListener(ShowHeadActivity2 activity) {
		this.activity = activity;
		this.scrolled = false;
	}

	@Override
	public native void a(int state);

	@Override
	public native void a(int position, float positionOffset,
			int positionOffsetPixels);

	@Override
	public native void b(int position);

}
