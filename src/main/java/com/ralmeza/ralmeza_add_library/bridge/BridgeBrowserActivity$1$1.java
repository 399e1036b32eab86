package com.ralmeza.ralmeza_add_library.bridge;

import android.view.View;

import com.ali.fixHelper;

/**
 * Runnable that reaches the activity only through its outer WebViewClient; it hides the progress
 * bar once a page has finished.
 */
class BridgeBrowserActivity$1$1 implements Runnable {
	BridgeBrowserActivity$1 outer;

	static {
		fixHelper.fixfunc(new int[]{2725, 2726});
	}

	BridgeBrowserActivity$1$1(BridgeBrowserActivity$1 bridgeBrowserActivity$1) {
		this.outer = bridgeBrowserActivity$1;
	}

	@Override
	public void run() {
		BridgeBrowserActivity.getProgressView(outer.activity).setVisibility(View.GONE);
	}
}
