/*
 * Volley error listener for a banner request: any failure, whatever the VolleyError holds, reaches
 * the AdLoadCallback only as onFailed, without the error's details.
 */
package com.ralmeza.ralmeza_add_library.bridge;

import com.ali.fixHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error path paired with BridgeAdManager$1; it holds the same kind of callback.
 */
class BridgeAdManagerBannerErrorListener implements Response.ErrorListener {
	BridgeAdManager.AdLoadCallback callback;

	BridgeAdManager bridgeAdManager;

	static {
		fixHelper.fixfunc(new int[]{10573, 10574});
	}

	BridgeAdManagerBannerErrorListener(BridgeAdManager bridgeAdManager, BridgeAdManager.AdLoadCallback callback) {
		this.bridgeAdManager = bridgeAdManager;
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		callback.onFailed();
	}
}
