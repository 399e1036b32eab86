/*
 * Closes a preview opened from the head image: a tap removes the preview layout from the viewer's
 * root layout, which it reaches through the task and thread that built it.
 */
package com.brirenix.headportrait.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import com.ali.fixHelper;

class ShowHeadActivityLoaderClickListener implements View.OnClickListener {

	ShowHeadActivityLoaderTask task;
	RelativeLayout layout;

	static {
		fixHelper.fixfunc(new int[]{7197, 7198});
	}

	ShowHeadActivityLoaderClickListener(ShowHeadActivityLoaderTask task,
			RelativeLayout layout) {
		this.task = task;
		this.layout = layout;
	}

	/** A tap closes the preview. */
	@Override
	public void onClick(View v) {
		task.thread.activity.rootLayout.removeView(layout);
	}
}
