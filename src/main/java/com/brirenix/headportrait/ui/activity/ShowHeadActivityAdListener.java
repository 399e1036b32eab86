/*
 * Listens to the banner ad placed on the image viewer. Every callback only logs its event under
 * the viewer's tag, except onAdViewReady, which attaches the ad view to the viewer's root layout.
 */
package com.brirenix.headportrait.ui.activity;

import com.ali.fixHelper;
import com.ralmeza.common.logger.MyLog;
import com.baidu.mobads.AdView;
import com.ralmeza.ralmeza_add_library.ads.AdEventListener;

import org.json.JSONObject;

class ShowHeadActivityAdListener implements AdEventListener {

	ShowHeadActivity2 activity;

	static {
		fixHelper.fixfunc(new int[]{5743, 5744, 5745, 5746, 5747, 5748, 5749, 5750, 5751, 5752, 5753});
	}

	ShowHeadActivityAdListener(ShowHeadActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onAdLoaded() {
		MyLog.log("ShowHeadActivity2", "banner: onAdLoaded");
	}

	@Override
	public void onAdError(int code) {
		// The error code is only logged; nothing retries the banner or removes it.
		MyLog.log("ShowHeadActivity2", "banner: onAdError " + code);
	}

	@Override
	public void onAdViewReady(AdView adView) {
		// A view can have only one parent, and addView throws for a view that already has one. The
		// check therefore skips an ad view that is already attached, for example when the ready
		// callback fires again.
		if (adView.getParent() == null) {
			activity.rootLayout.addView(adView);
		}
	}

	@Override
	public void onAdFailed(String message) {
		MyLog.log("ShowHeadActivity2", "banner: onAdFailed " + message);
	}

	@Override
	public void onAdData(JSONObject data) {
		MyLog.log("ShowHeadActivity2", "banner: onAdData " + data);
	}

	@Override
	public void onAdShown() {
		MyLog.log("ShowHeadActivity2", "banner: onAdShown");
	}

	@Override
	public void onClickReport(JSONObject data) {
		MyLog.log("ShowHeadActivity2", "banner: onClickReport " + data);
	}

	@Override
	public void onAdClicked() {
		MyLog.log("ShowHeadActivity2", "banner: onAdClicked");
	}

	@Override
	public void onImpressionReport(JSONObject data) {
		MyLog.log("ShowHeadActivity2", "banner: onImpressionReport " + data);
	}

	@Override
	public void onAdClosed() {
		MyLog.log("ShowHeadActivity2", "banner: onAdClosed");
	}
}
