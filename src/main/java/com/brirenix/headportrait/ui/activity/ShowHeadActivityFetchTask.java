/*
 * Runs on the UI thread with the bitmap the fetch thread decoded. It inflates the preview, adds it
 * over the viewer and posts the step that shows it.
 */
package com.brirenix.headportrait.ui.activity;

import android.graphics.Bitmap;

import com.ali.fixHelper;
import android.widget.RelativeLayout;

class ShowHeadActivityFetchTask implements Runnable {

	ShowHeadActivityFetchThread thread;
	Bitmap bitmap;

	static {
		fixHelper.fixfunc(new int[]{12462, 12463});
	}

	ShowHeadActivityFetchTask(ShowHeadActivityFetchThread thread, Bitmap bitmap) {
		this.thread = thread;
		this.bitmap = bitmap;
	}

	/** Puts the preview over the screen; it shows once laid out. */
	@Override
	public void run() {
		// Decoding may end after the user has left; adding views to a finishing activity is
		// skipped.
		if (thread.activity.isFinishing()) {
			return;
		}
		RelativeLayout layout = ShowHeadActivity2.createPageView(thread.activity, bitmap);
		thread.activity.rootLayout.addView(layout);
		layout.post(new ShowHeadActivityFetchShowRunnable(this, layout));
	}
}
