/*
 * Keeps CategoryDetailActivity's banner slot in step with the banner ad. The slot is shown when an
 * ad loads and hidden on close, error or failure, and the ad view is added to it when ready;
 * clicks, shows, data and reports are only logged. Every callback reads the activity's
 * package-private container field directly, which initViews assigns before passing this listener
 * to AdConfig.showBanner.
 */
package com.brirenix.headportrait.ui.activity;

import android.view.View;

import com.ali.fixHelper;
import com.ralmeza.common.logger.MyLog;
import com.baidu.mobads.AdView;
import com.ralmeza.ralmeza_add_library.ads.AdEventListener;

import org.json.JSONObject;

/**
 * The banner's listener: the banner slot (container) shows when an ad has loaded and goes when
 * there is none or it is closed; the rest is logged.
 */
class CategoryDetailActivity$3 implements AdEventListener {
	/**
	 * The activity whose container every callback changes; it is set once, in the constructor.
	 */
	CategoryDetailActivity activity;

	static {
		// method bodies are supplied natively by the hotfix runtime
		fixHelper.fixfunc(new int[]{3148, 3149, 3150, 3151, 3152, 3153, 3154, 3155, 3156, 3157, 3158});
	}

	CategoryDetailActivity$3(CategoryDetailActivity paramCategoryDetailActivity) {
		this.activity = paramCategoryDetailActivity;
	}

	@Override
	public void onAdClosed() {
		MyLog.log("CategoryDetailActivity", "banner gone: onAdClosed");
		// GONE, unlike INVISIBLE, lets the layout take back the slot's space.
		activity.container.setVisibility(View.GONE);
	}

	@Override
	public void onAdClicked() {
		MyLog.log("CategoryDetailActivity", "banner: onAdClicked");
	}

	@Override
	public void onAdError(int paramInt) {
		MyLog.log("CategoryDetailActivity", "banner gone: onAdError " + paramInt);
		activity.container.setVisibility(View.GONE);
	}

	@Override
	public void onAdFailed(String paramString) {
		MyLog.log("CategoryDetailActivity", "banner gone: onAdFailed " + paramString);
		activity.container.setVisibility(View.GONE);
	}

	@Override
	public void onAdLoaded() {
		activity.container.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAdShown() {
		MyLog.log("CategoryDetailActivity", "banner: onAdShown");
	}

	@Override
	public void onAdData(JSONObject paramJSONObject) {
		MyLog.log("CategoryDetailActivity", "banner: onAdData " + paramJSONObject);
	}

	@Override
	public void onAdViewReady(AdView adView) {
		// Only a view with no parent is added, because addView throws IllegalStateException for a
		// view that already has one; a repeated ready callback for the same view therefore does
		// nothing.
		if (adView.getParent() == null) {
			activity.container.addView(adView);
		}
	}

	@Override
	public void onClickReport(JSONObject paramJSONObject) {
		MyLog.log("CategoryDetailActivity", "banner: onClickReport " + paramJSONObject);
	}

	@Override
	public void onImpressionReport(JSONObject paramJSONObject) {
		MyLog.log("CategoryDetailActivity", "banner: onImpressionReport " + paramJSONObject);
	}
}
