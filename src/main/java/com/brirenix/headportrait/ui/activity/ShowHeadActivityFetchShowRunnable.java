/*
 * Runs one message after the preview layout was added, attaches the tap-to-close listener, and
 * only then makes the layout visible, since it is inflated invisible.
 */
package com.brirenix.headportrait.ui.activity;

import android.widget.RelativeLayout;

import com.ali.fixHelper;
import android.view.View;

class ShowHeadActivityFetchShowRunnable implements Runnable {

	ShowHeadActivityFetchTask task;
	RelativeLayout layout;

	static {
		fixHelper.fixfunc(new int[]{1341, 1342});
	}

	ShowHeadActivityFetchShowRunnable(ShowHeadActivityFetchTask task,
			RelativeLayout layout) {
		this.task = task;
		this.layout = layout;
	}

	@Override
	public void run() {
		layout.setOnClickListener(new ShowHeadActivityFetchClickListener(task, layout));
		layout.setVisibility(View.VISIBLE);
	}
}
