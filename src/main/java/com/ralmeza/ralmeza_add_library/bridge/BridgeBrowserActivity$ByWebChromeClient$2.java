package com.ralmeza.ralmeza_add_library.bridge;

import com.ali.fixHelper;

/**
 * Copies the progress value at construction, so each run applies the value it was posted with.
 */
class BridgeBrowserActivity$ByWebChromeClient$2 implements Runnable {
	int progress;

	BridgeBrowserActivity.ByWebChromeClient chromeClient;

	static {
		fixHelper.fixfunc(new int[]{11083, 11084});
	}

	BridgeBrowserActivity$ByWebChromeClient$2(BridgeBrowserActivity.ByWebChromeClient byWebChromeClient, int newProgress) {
		this.chromeClient = byWebChromeClient;
		this.progress = newProgress;
	}

	@Override
	public native void run();
}
