package com.ralmeza.ralmeza_add_library.bridge;

import com.alibaba.fastjson.JSON;
import com.ali.fixHelper;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.ralmeza.ralmeza_add_library.AdSdk;
import com.ralmeza.ralmeza_add_library.bridge.bean.BannerReqBody;
import com.ralmeza.ralmeza_add_library.bridge.bean.BridgeAdsResp;
import com.ralmeza.ralmeza_add_library.bridge.bean.ReqBannerInfo;
import com.ralmeza.common.request.BaseRequestHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class BridgeAdManager extends BaseRequestHelper {

	private static BridgeAdManager instance;

	static {
		// Binds the native method bodies, then resets the static state.
		fixHelper.fixfunc(new int[]{9787, 9788, 9789});
		// At class load the field is already null, so this call leaves the state unchanged.
		initStatics();
	}

	/**
	 * Synchronized, so concurrent first callers still share a single instance.
	 */
	public synchronized static BridgeAdManager getInstance() {
		if (instance == null) {
			instance = new BridgeAdManager();
		}
		return instance;
	}

	/**
	 * Public, so callers can still create instances besides the shared one.
	 */
	public BridgeAdManager() {
	}

	/** The self-served ad server's base URL: the setting headportrait.adserver, by default this machine's loopback. */
	public static String getServerUrl() {
		return System.getProperty("headportrait.adserver", "http://127.0.0.1:8321");
	}

	/** Asks the ad server for one banner of the request's slot and size; the callback hears the ad or that there is none. */
	public void loadBanner(final ReqBannerInfo request, final AdLoadCallback callback) {
		BannerReqBody body = new BannerReqBody(request);
		body.setReqid(UUID.randomUUID().toString());
		body.setApiv("1.0");
		body.setTime(String.valueOf(System.currentTimeMillis()));
		body.setToken(AdSdk.getChannelKey(2));
		JSONObject json;
		try {
			json = new JSONObject(JSON.toJSONString(body));
		} catch (JSONException e) {
			callback.onFailed();
			return;
		}
		enqueueRequest(new BridgeAdManagerBannerRequest(this, Request.Method.POST, getServerUrl() + "/api/ad/banner",
				json, new BridgeAdManager$1(this, callback), new BridgeAdManagerBannerErrorListener(this, callback)));
	}

	/** Sends one report (an impression or a click) to its URL; the answer is only logged. */
	public void sendReport(String pureUrl) {
		enqueueRequest(new StringRequest(Request.Method.GET, pureUrl, new BridgeAdManagerReportListener(this),
				new BridgeAdManagerReportErrorListener(this)));
	}

	public interface AdLoadCallback {
		void onLoaded(BridgeAdsResp respInfo);

		void onFailed();
	}

	static void initStatics() {
		instance = null;
	}
}
