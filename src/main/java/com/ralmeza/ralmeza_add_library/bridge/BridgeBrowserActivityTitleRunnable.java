/*
 * Sets the browser's title view to one page title, posted by the chrome client's onReceivedTitle,
 * and reaches the view through the activity getter.
 */
package com.ralmeza.ralmeza_add_library.bridge;

import com.ali.fixHelper;

class BridgeBrowserActivityTitleRunnable implements Runnable {
	String title;

	BridgeBrowserActivity.ByWebChromeClient chromeClient;

	static {
		fixHelper.fixfunc(new int[]{11115, 11116});
	}

	BridgeBrowserActivityTitleRunnable(BridgeBrowserActivity.ByWebChromeClient byWebChromeClient, String title) {
		this.chromeClient = byWebChromeClient;
		this.title = title;
	}

	@Override
	public void run() {
		BridgeBrowserActivity.getTitleView(chromeClient.getActivity()).setText(title);
	}
}
