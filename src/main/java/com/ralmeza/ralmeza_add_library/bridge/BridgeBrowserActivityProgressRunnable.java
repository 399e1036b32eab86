/*
 * Applies one progress value to the browser's progress bar on the handler's thread, reaching the
 * bar through the chrome client's activity.
 */
package com.ralmeza.ralmeza_add_library.bridge;

import android.view.View;

import com.ali.fixHelper;
import com.ralmeza.common.ui.view.WebProgressView;

class BridgeBrowserActivityProgressRunnable implements Runnable {
	int progress;

	BridgeBrowserActivity.ByWebChromeClient chromeClient;

	static {
		fixHelper.fixfunc(new int[]{11083, 11084});
	}

	BridgeBrowserActivityProgressRunnable(BridgeBrowserActivity.ByWebChromeClient byWebChromeClient, int newProgress) {
		this.chromeClient = byWebChromeClient;
		this.progress = newProgress;
	}

	@Override
	public void run() {
		WebProgressView view = BridgeBrowserActivity.getProgressView(chromeClient.getActivity());
		view.setProgress(progress, 100);
		// The bar stays visible below 100 and hides at 100; for example, 60 shows it at 60 of 100,
		// and 100 hides it.
		view.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
	}
}
