/*
 * Turns the ad server's JSON answer into exactly one call on the caller's AdLoadCallback, either
 * onLoaded or onFailed.
 */
package com.ralmeza.ralmeza_add_library.bridge;

import com.alibaba.fastjson.JSON;
import com.ali.fixHelper;
import com.android.volley.Response;
import com.ralmeza.ralmeza_add_library.bridge.bean.BridgeAdsResp;

import org.json.JSONObject;

/**
 * Volley's listener for the banner request's JSON answer.
 */
class BridgeAdManager$1 implements Response.Listener<JSONObject> {
	BridgeAdManager.AdLoadCallback callback;

	BridgeAdManager bridgeAdManager;

	static {
		fixHelper.fixfunc(new int[]{10588, 10589, 10590});
	}

	BridgeAdManager$1(BridgeAdManager bridgeAdManager, BridgeAdManager.AdLoadCallback callback) {
		this.bridgeAdManager = bridgeAdManager;
		this.callback = callback;
	}

	/** Code 0 with at least one banner is an ad; anything else is none. */
	@Override
	public void onResponse(JSONObject response) {
		BridgeAdsResp resp;
		try {
			// The JSONObject is turned back into text so fastjson can bind it to BridgeAdsResp; a
			// parse error counts as no ad instead of escaping into Volley.
			resp = JSON.parseObject(response.toString(), BridgeAdsResp.class);
		} catch (RuntimeException e) {
			resp = null;
		}
		// Each link down to the first banner is checked here, so onLoaded's receivers can read
		// getAdsimp().get(0).getImpbanner() without null checks.
		if (resp != null && resp.getCode() == 0 && resp.getAdsimp() != null && !resp.getAdsimp().isEmpty()
				&& resp.getAdsimp().get(0).getImpbanner() != null) {
			callback.onLoaded(resp);
		} else {
			callback.onFailed();
		}
	}
}
