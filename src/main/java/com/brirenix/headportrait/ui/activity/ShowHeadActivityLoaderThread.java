package com.brirenix.headportrait.ui.activity;

import com.ali.fixHelper;
import android.graphics.Bitmap;

/**
 * A running thread stays reachable until run() returns, and so does the activity it holds.
 */
class ShowHeadActivityLoaderThread extends Thread {

	ShowHeadActivity2 activity;
	/**
	 * Set in the constructor, before start() can run the thread.
	 */
	boolean fullscreen;

	static {
		fixHelper.fixfunc(new int[]{5949, 5950});
	}

	ShowHeadActivityLoaderThread(ShowHeadActivity2 activity, boolean fullscreen) {
		this.activity = activity;
		this.fullscreen = fullscreen;
	}

	/** Decodes the picture shown off the main thread, as the fetch thread does. */
	@Override
	public void run() {
		Bitmap bitmap = ShowHeadActivityFetchThread.decodeCurrent(activity);
		if (bitmap != null) {
			activity.runOnUiThread(new ShowHeadActivityLoaderTask(this, bitmap));
		}
	}
}
