/*
 * Success listener for the impression and click report GETs that BridgeAdManager.sendReport sends;
 * the server's reply is only written to the log under the BridgeAdManager tag.
 */
package com.ralmeza.ralmeza_add_library.bridge;

import com.ali.fixHelper;
import com.ralmeza.common.logger.MyLog;
import com.android.volley.Response;

class BridgeAdManagerReportListener implements Response.Listener<String> {
	
	BridgeAdManager bridgeAdManager;

	static {
		fixHelper.fixfunc(new int[]{9140, 9141, 9142});
	}

	BridgeAdManagerReportListener(BridgeAdManager bridgeAdManager) {
		this.bridgeAdManager = bridgeAdManager;
	}

	@Override
	public void onResponse(String response) {
		MyLog.log("BridgeAdManager", "report sent: " + response);
	}
}
