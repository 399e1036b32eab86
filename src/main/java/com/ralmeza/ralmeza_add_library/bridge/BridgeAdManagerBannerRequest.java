/*
 * JSON POST request that BridgeAdManager.loadBanner sends for a banner; it differs from Volley's
 * JsonObjectRequest only in its headers.
 */
package com.ralmeza.ralmeza_add_library.bridge;

import com.ali.fixHelper;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class BridgeAdManagerBannerRequest extends JsonObjectRequest {
	
	BridgeAdManager bridgeAdManager;

	static {
		fixHelper.fixfunc(new int[]{10515, 10516});
	}

	BridgeAdManagerBannerRequest(BridgeAdManager bridgeAdManager, int method, String url, JSONObject jsonRequest,
                Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
		super(method, url, jsonRequest, listener, errorListener);
		this.bridgeAdManager = bridgeAdManager;
	}

	@Override
	public Map<String, String> getHeaders() {
		// A fresh map is returned, so Accept: application/json is the only header set here.
		Map<String, String> headers = new HashMap<>();
		headers.put("Accept", "application/json");
		return headers;
	}
}
