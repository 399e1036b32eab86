package com.brirenix.headportrait.ui.activity;

import android.support.v4.view.ViewPager;

import com.ali.fixHelper;

class ShowHeadActivityPageChangeListener implements
		ViewPager.OnPageChangeListener {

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
	public native void onPageSelected(int position);

	@Override
	public native void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels);

	@Override
	public native void onPageScrollStateChanged(int state);

}
