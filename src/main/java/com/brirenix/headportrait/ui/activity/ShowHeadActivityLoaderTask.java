package com.brirenix.headportrait.ui.activity;

import android.graphics.Bitmap;

import com.ali.fixHelper;

/**
 * Reaches the activity only through thread.activity. The bitmap stays reachable as long as this
 * task does.
 */
class ShowHeadActivityLoaderTask implements Runnable {

	ShowHeadActivityLoaderThread thread;
	Bitmap bitmap;

	static {
		fixHelper.fixfunc(new int[]{11081, 11082});
	}

	ShowHeadActivityLoaderTask(ShowHeadActivityLoaderThread thread, Bitmap bitmap) {
		this.thread = thread;
		this.bitmap = bitmap;
	}

	@Override
	public native void run();
}
