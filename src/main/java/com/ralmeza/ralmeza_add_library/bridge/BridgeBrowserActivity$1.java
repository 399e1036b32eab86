package com.ralmeza.ralmeza_add_library.bridge;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ali.fixHelper;

/**
 * WebViewClient holding the activity so page events can update its fields.
 */
class BridgeBrowserActivity$1 extends WebViewClient {

	BridgeBrowserActivity activity;

	static {
		fixHelper.fixfunc(new int[]{5048, 5049, 5050, 5051, 5052, 5053});
	}

	BridgeBrowserActivity$1(BridgeBrowserActivity activity) {
		this.activity = activity;
	}

	/**
	 * Returning true tells WebView the app handled the URL and it will not load it; false lets it
	 * load.
	 */
	@Override
	public native boolean shouldOverrideUrlLoading(WebView view, String url);

	@Override
	public native void onLoadResource(WebView view, String url);

	@Override
	public native void onPageCommitVisible(WebView view, String url);

	@Override
	public native void onPageFinished(WebView view, String url);

	@Override
	public native void onPageStarted(WebView view, String url, Bitmap favicon);
}
