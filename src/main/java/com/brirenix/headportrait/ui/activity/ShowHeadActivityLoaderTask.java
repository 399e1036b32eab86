/*
 * Runs on the UI thread with the bitmap the loader thread decoded. It inflates the preview,
 * stretches the image when full screen was asked for, adds the preview over the viewer and posts
 * the step that shows it.
 */
package com.brirenix.headportrait.ui.activity;

import android.graphics.Bitmap;

import com.ali.fixHelper;
import com.brirenix.headportrait.R;
import android.widget.RelativeLayout;
import android.view.ViewGroup;
import android.view.View;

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

	/** Puts the preview over the screen, the picture filling it when full screen; it shows once laid out. */
	@Override
	public void run() {
		// The activity may be finishing by the time decoding ends; the preview is then not added.
		if (thread.activity.isFinishing()) {
			return;
		}
		RelativeLayout layout = ShowHeadActivity2.createPageView(thread.activity, bitmap);
		// Only the full-screen request resizes the image to match its parent. Setting the params
		// before addView means the first layout pass already uses them.
		if (thread.fullscreen) {
			View image = layout.findViewById(R.id.previewImage);
			image.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
			image.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
		}
		thread.activity.rootLayout.addView(layout);
		layout.post(new ShowHeadActivityLoaderShowRunnable(this, layout));
	}
}
