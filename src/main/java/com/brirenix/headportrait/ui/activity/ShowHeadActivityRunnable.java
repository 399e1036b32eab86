/*
 * Posted on the view pager after a load finishes; it calls the viewer's refresh to update the
 * pages, the loading view and the bottom-bar head.
 */
package com.brirenix.headportrait.ui.activity;

import com.ali.fixHelper;

class ShowHeadActivityRunnable implements Runnable {

	ShowHeadActivity2 activity;

	static {
		fixHelper.fixfunc(new int[]{5486, 5487});
	}

	ShowHeadActivityRunnable(ShowHeadActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		ShowHeadActivity2.refreshPages(activity);
	}
}
