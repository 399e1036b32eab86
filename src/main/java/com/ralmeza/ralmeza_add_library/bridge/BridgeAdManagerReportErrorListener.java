/*
 * Volley error listener for report requests: a failure is only written to the log under the
 * BridgeAdManager tag with the error's text, and goes to no requester.
 */
package com.ralmeza.ralmeza_add_library.bridge;

import com.ali.fixHelper;
import com.ralmeza.common.logger.MyLog;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Like BridgeAdManagerReportListener, this has no callback to report failures to.
 */
class BridgeAdManagerReportErrorListener implements Response.ErrorListener {
	BridgeAdManager bridgeAdManager;

	static {
		fixHelper.fixfunc(new int[]{9170, 9171});
	}

	BridgeAdManagerReportErrorListener(BridgeAdManager bridgeAdManager) {
		this.bridgeAdManager = bridgeAdManager;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		MyLog.log("BridgeAdManager", "report failed: " + error);
	}
}
