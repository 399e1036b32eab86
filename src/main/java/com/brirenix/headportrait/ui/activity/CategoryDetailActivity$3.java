package com.brirenix.headportrait.ui.activity;

import com.ali.fixHelper;
import com.baidu.mobads.AdView;
import com.ralmeza.ralmeza_add_library.ads.AdEventListener;

import org.json.JSONObject;

/**
 * Every ad callback is native with no Java body; class initialization runs the static block before
 * any of them can be called.
 */
class CategoryDetailActivity$3 implements AdEventListener {
	CategoryDetailActivity activity;

	static {
		// method bodies are supplied natively by the hotfix runtime
		fixHelper.fixfunc(new int[]{3148, 3149, 3150, 3151, 3152, 3153, 3154, 3155, 3156, 3157, 3158});
	}

	CategoryDetailActivity$3(CategoryDetailActivity paramCategoryDetailActivity) {
		this.activity = paramCategoryDetailActivity;
	}

	@Override
	public native void onAdClosed();

	@Override
	public native void onAdClicked();

	/**
	 * Failures arrive two ways: onAdError with an int code, onAdFailed with a message string.
	 */
	@Override
	public native void onAdError(int paramInt);

	@Override
	public native void onAdFailed(String paramString);

	@Override
	public native void onAdLoaded();

	@Override
	public native void onAdShown();

	@Override
	public native void onAdData(JSONObject paramJSONObject);

	@Override
	public native void onAdViewReady(AdView paramAdView);

	@Override
	public native void onClickReport(JSONObject paramJSONObject);

	@Override
	public native void onImpressionReport(JSONObject paramJSONObject);
}
