package com.ralmeza.ralmeza_add_library.banner;

import com.ali.fixHelper;
import com.qq.e.ads.banner.AbstractBannerADListener;

/**
 * Extends the abstract adapter, so only the two callbacks shown are overridden.
 */
class QqBannerAd$1 extends AbstractBannerADListener {
	
	QqBannerAd qqBannerAd;

	static {
		fixHelper.fixfunc(new int[]{6432, 6433, 6434});
	}

	QqBannerAd$1(QqBannerAd qqBannerAd) {
		this.qqBannerAd = qqBannerAd;
	}

	@Override
	public native void onNoAD(int errorCode);

	@Override
	public native void onADReceiv();
}
