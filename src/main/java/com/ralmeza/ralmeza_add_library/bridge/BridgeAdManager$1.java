package com.ralmeza.ralmeza_add_library.bridge;

import com.ali.fixHelper;
import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Raw Response.Listener, so onResponse gets an Object; the a overload takes a typed JSONObject.
 */
class BridgeAdManager$1 implements Response.Listener {
	/**
	 * The caller's callback, kept so the result can reach the requester.
	 */
	BridgeAdManager.AdLoadCallback callback;

	BridgeAdManager bridgeAdManager;

	static {
		fixHelper.fixfunc(new int[]{10588, 10589, 10590});
	}

	BridgeAdManager$1(BridgeAdManager bridgeAdManager, BridgeAdManager.AdLoadCallback callback) {
		this.bridgeAdManager = bridgeAdManager;
		this.callback = callback;
	}

	@Override
	public native void onResponse(Object response);

	public native void a(JSONObject response);
}
