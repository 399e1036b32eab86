package com.brirenix.headportrait.ui.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * Holds the activity strongly for as long as it is set on a view.
 */
class ShowHeadActivityClickListener implements View.OnClickListener {

	ShowHeadActivity2 activity;

	static {
		fixHelper.fixfunc(new int[]{5880, 5881});
	}

	ShowHeadActivityClickListener(ShowHeadActivity2 activity) {
		this.activity = activity;
	}

	/**
	 * The bottom bar previews the picture shown as a head; its head image shows the picture over
	 * the whole screen.
	 */
	@Override
	public void onClick(View v) {
		if (v == ShowHeadActivity2.getHeadImage(activity)) {
			new ShowHeadActivityLoaderThread(activity, true).start();
		} else {
			new ShowHeadActivityFetchThread(activity).start();
		}
	}
}
