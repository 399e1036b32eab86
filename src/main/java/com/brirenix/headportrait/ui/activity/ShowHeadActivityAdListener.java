package com.brirenix.headportrait.ui.activity;

import com.ali.fixHelper;
import com.baidu.mobads.AdView;
import com.ralmeza.ralmeza_add_library.ads.AdEventListener;

import org.json.JSONObject;

/**
 * Holds the activity strongly. An ad component that keeps this listener keeps the activity
 * reachable, however late its callbacks arrive.
 */
class ShowHeadActivityAdListener implements AdEventListener {

	ShowHeadActivity2 activity;

	static {
		fixHelper.fixfunc(new int[]{5743, 5744, 5745, 5746, 5747, 5748, 5749, 5750, 5751, 5752, 5753});
	}

	ShowHeadActivityAdListener(ShowHeadActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public native void onAdLoaded();

	@Override
	public native void onAdError(int code);

	/**
	 * Receives the ad view itself. Keeping that reference also keeps the view reachable.
	 */
	@Override
	public native void onAdViewReady(AdView adView);

	@Override
	public native void onAdFailed(String message);

	@Override
	public native void onAdData(JSONObject data);

	@Override
	public native void onAdShown();

	@Override
	public native void onClickReport(JSONObject data);

	@Override
	public native void onAdClicked();

	@Override
	public native void onImpressionReport(JSONObject data);

	@Override
	public native void onAdClosed();
}
