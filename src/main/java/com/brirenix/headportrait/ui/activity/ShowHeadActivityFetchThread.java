package com.brirenix.headportrait.ui.activity;

import com.ali.fixHelper;

/**
 * A running thread stays reachable until run() returns, and so does the activity it holds.
 */
class ShowHeadActivityFetchThread extends Thread {

	ShowHeadActivity2 activity;

	static {
		fixHelper.fixfunc(new int[]{5650, 5651});
	}

	ShowHeadActivityFetchThread(ShowHeadActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public native void run();
}
