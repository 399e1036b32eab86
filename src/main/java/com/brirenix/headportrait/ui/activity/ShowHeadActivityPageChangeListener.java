/*
 * Tracks the viewer's pages. On selection it records the new position, refreshes the pages and the
 * bottom-bar head, and may ask for more pictures. A drag that ends idle without any pixel
 * movement, as at the last page, also asks for more.
 */
package com.brirenix.headportrait.ui.activity;

import android.support.v4.view.ViewPager;

import com.ali.fixHelper;

class ShowHeadActivityPageChangeListener implements
		ViewPager.OnPageChangeListener {

	ShowHeadActivity2 activity;
	/**
	 * True once the current drag has moved the pager by any pixels; each new drag resets it.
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
	public void onPageSelected(int position) {
		// The position must be stored first, because both refresh and loadMoreIfNeeded read it to
		// pick the current picture and to measure the distance to the last one.
		ShowHeadActivity2.setCurrentPosition(activity, position);
		ShowHeadActivity2.refreshPages(activity);
		activity.loadMoreIfNeeded();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		if (positionOffsetPixels != 0) {
			scrolled = true;
		}
	}

	/** A drag that moved nothing (past the last picture) asks for more. */
	@Override
	public void onPageScrollStateChanged(int state) {
		if (state == ViewPager.SCROLL_STATE_DRAGGING) {
			scrolled = false;
		} else if (state == ViewPager.SCROLL_STATE_IDLE && !scrolled) {
			activity.loadMoreIfNeeded();
		}
	}

}
