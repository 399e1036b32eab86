/*
 * Relays GDT banner events to the QqBannerAd's listener, read at each event, and drops them when
 * none is set.
 */
package com.ralmeza.ralmeza_add_library.banner;

import com.ali.fixHelper;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.ralmeza.ralmeza_add_library.ads.AdEventListener;

class QqBannerAd$1 extends AbstractBannerADListener {
	
	QqBannerAd qqBannerAd;

	static {
		fixHelper.fixfunc(new int[]{6432, 6433, 6434});
	}

	QqBannerAd$1(QqBannerAd qqBannerAd) {
		this.qqBannerAd = qqBannerAd;
	}

	@Override
	public void onNoAD(int errorCode) {
		AdEventListener listener = QqBannerAd.getListener(qqBannerAd);
		if (listener != null) {
			// The GDT error code goes on as a number through onAdError, not onAdFailed.
			listener.onAdError(errorCode);
		}
	}

	@Override
	public void onADReceiv() {
		AdEventListener listener = QqBannerAd.getListener(qqBannerAd);
		if (listener != null) {
			// Receiving the ad counts as both loaded and shown.
			listener.onAdLoaded();
			listener.onAdShown();
		}
	}
}
