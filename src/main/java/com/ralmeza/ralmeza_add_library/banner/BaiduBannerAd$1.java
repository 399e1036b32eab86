package com.ralmeza.ralmeza_add_library.banner;

import com.ali.fixHelper;
import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;

import org.json.JSONObject;

/**
 * Listener for the Baidu AdView that keeps a back reference to the banner it serves.
 */
class BaiduBannerAd$1 implements AdViewListener {
	
	/**
	 * A strong reference, so the banner stays reachable as long as this listener is.
	 */
	BaiduBannerAd bannerAd;

	static {
		fixHelper.fixfunc(new int[]{2212, 2213, 2214, 2215, 2216, 2217, 2218});
	}

	BaiduBannerAd$1(BaiduBannerAd bannerAd) {
		this.bannerAd = bannerAd;
	}

	@Override
	public native void onAdSwitch();

	@Override
	public native void onAdShow(JSONObject adinfo);

	@Override
	public native void onAdReady(AdView adView);

	@Override
	public native void onAdFailed(String reason);

	@Override
	public native void onAdClose(JSONObject adinfo);

	@Override
	public native void onAdClick(JSONObject adinfo);
}
