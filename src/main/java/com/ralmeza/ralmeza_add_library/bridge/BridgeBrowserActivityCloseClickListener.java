/*
 * Click listener for the browser's close button, set in initViews; a tap finishes the activity
 * whatever its page history.
 */
package com.ralmeza.ralmeza_add_library.bridge;

import android.view.View;

import com.ali.fixHelper;

class BridgeBrowserActivityCloseClickListener implements android.view.View.OnClickListener {
	
	BridgeBrowserActivity activity;

	static {
		fixHelper.fixfunc(new int[]{5129, 5130});
	}

	BridgeBrowserActivityCloseClickListener(BridgeBrowserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
