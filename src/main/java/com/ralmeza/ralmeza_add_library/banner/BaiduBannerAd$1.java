/*
 * Relays Baidu AdView events to the listener of the BaiduBannerAd it was made for. The listener is
 * read through BaiduBannerAd.getListener at each event, so one set or replaced after loadAd is
 * still reached. Every event is dropped quietly when no listener is set, and an ad switch is never
 * passed on.
 */
package com.ralmeza.ralmeza_add_library.banner;

import com.ali.fixHelper;
import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.ralmeza.ralmeza_add_library.ads.AdEventListener;

import org.json.JSONObject;

class BaiduBannerAd$1 implements AdViewListener {
	
	BaiduBannerAd bannerAd;

	static {
		fixHelper.fixfunc(new int[]{2212, 2213, 2214, 2215, 2216, 2217, 2218});
	}

	BaiduBannerAd$1(BaiduBannerAd bannerAd) {
		this.bannerAd = bannerAd;
	}

	@Override
	public void onAdSwitch() {
	}

	@Override
	public void onAdShow(JSONObject adinfo) {
		AdEventListener listener = BaiduBannerAd.getListener(bannerAd);
		if (listener != null) {
			// A show is both the shown event and an impression report carrying Baidu's ad info.
			listener.onAdShown();
			listener.onImpressionReport(adinfo);
		}
	}

	@Override
	public void onAdReady(AdView adView) {
		AdEventListener listener = BaiduBannerAd.getListener(bannerAd);
		if (listener != null) {
			// The view goes to the listener before onAdLoaded, so it can already be placed when
			// the load is announced.
			listener.onAdViewReady(adView);
			listener.onAdLoaded();
		}
	}

	@Override
	public void onAdFailed(String reason) {
		AdEventListener listener = BaiduBannerAd.getListener(bannerAd);
		if (listener != null) {
			listener.onAdFailed(reason);
		}
	}

	@Override
	public void onAdClose(JSONObject adinfo) {
		AdEventListener listener = BaiduBannerAd.getListener(bannerAd);
		if (listener != null) {
			listener.onAdClosed();
		}
	}

	@Override
	public void onAdClick(JSONObject adinfo) {
		AdEventListener listener = BaiduBannerAd.getListener(bannerAd);
		if (listener != null) {
			listener.onAdClicked();
			// A click is also reported with its ad info, after onAdClicked.
			listener.onClickReport(adinfo);
		}
	}
}
