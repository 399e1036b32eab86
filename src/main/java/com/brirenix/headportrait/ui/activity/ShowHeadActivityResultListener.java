/*
 * Completes a load-more request: it clears the loading flag, appends a non-empty page, and posts a
 * refresh on the pager.
 */
package com.brirenix.headportrait.ui.activity;

import android.os.Bundle;

import com.ali.fixHelper;
import com.brirenix.headportrait.model.bean.ImageBean;
import com.ralmeza.common.request.GlobalScope;

import java.util.List;

class ShowHeadActivityResultListener implements GlobalScope.Callback {

	ShowHeadActivity2 activity;
	Bundle extras;
	/**
	 * The adapter's count when the request was made. appendImages appends only if the count is
	 * still the same, so a result arriving after the list was replaced, or after another append,
	 * is dropped.
	 */
	int index;
	ShowHeadActivity2.LocalBusEvent_RequestImages event;

	static {
		fixHelper.fixfunc(new int[]{5576, 5577});
	}

	ShowHeadActivityResultListener(ShowHeadActivity2 activity, Bundle extras,
			int index, ShowHeadActivity2.LocalBusEvent_RequestImages event) {
		this.activity = activity;
		this.extras = extras;
		this.index = index;
		this.event = event;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onDataLoaded(List<?> data, Bundle extras) {
		// The flag is cleared even for an empty or null result, so a later swipe can ask again.
		ShowHeadActivity2.setIsLoading(activity, false);
		if (data != null && !data.isEmpty()) {
			ShowHeadActivity2.appendImages(activity, index, (List<ImageBean>) data);
		}
		// The refresh is posted even with no data, so the loading view gets hidden; it runs on the
		// pager's message queue.
		ShowHeadActivity2.getViewPager(activity).post(new ShowHeadActivityRunnable(activity));
	}

}
