/*
 * Runs one message after the preview layout was added, attaches the tap-to-close listener, and
 * only then makes the inflated-invisible layout visible.
 */
package com.brirenix.headportrait.ui.activity;

import android.widget.RelativeLayout;

import com.ali.fixHelper;
import android.view.View;

class ShowHeadActivityLoaderShowRunnable implements Runnable {

	ShowHeadActivityLoaderTask task;
	RelativeLayout layout;

	static {
		fixHelper.fixfunc(new int[]{7214, 7215});
	}

	ShowHeadActivityLoaderShowRunnable(ShowHeadActivityLoaderTask task,
			RelativeLayout layout) {
		this.task = task;
		this.layout = layout;
	}

	@Override
	public void run() {
		layout.setOnClickListener(new ShowHeadActivityLoaderClickListener(task, layout));
		layout.setVisibility(View.VISIBLE);
	}
}
