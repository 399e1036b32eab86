/*
 * WebViewClient for the in-app ad browser. It keeps web links inside the WebView, hands other
 * schemes to the system, and shows or hides the progress bar as pages start and finish.
 */
package com.ralmeza.ralmeza_add_library.bridge;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ali.fixHelper;

class BridgeBrowserActivity$1 extends WebViewClient {

	BridgeBrowserActivity activity;

	static {
		fixHelper.fixfunc(new int[]{5048, 5049, 5050, 5051, 5052, 5053});
	}

	BridgeBrowserActivity$1(BridgeBrowserActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url.startsWith("http://") || url.startsWith("https://")) {
			// Returning false lets the WebView load http and https addresses itself.
			return false;
		}
		// Other schemes (market:, tel:, an app's own) go to the app that handles them.
		try {
			// If no app takes the scheme, the exception is swallowed and the link is still
			// consumed, so the WebView never tries to load it.
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (Exception e) {
		}
		return true;
	}

	@Override
	public void onLoadResource(WebView view, String url) {
		super.onLoadResource(view, url);
	}

	@Override
	public void onPageCommitVisible(WebView view, String url) {
		super.onPageCommitVisible(view, url);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// The hide is posted to the activity's handler rather than done here; onDestroy clears
		// that handler, so a finish that arrives after destruction does nothing.
		BridgeBrowserActivity.getHandler(activity).post(new BridgeBrowserActivity$1$1(this));
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		// Shown directly here; the chrome client's progress updates also set this visibility.
		BridgeBrowserActivity.getProgressView(activity).setVisibility(View.VISIBLE);
	}
}
