package com.ralmeza.ralmeza_add_library.banner;

import com.ali.fixHelper;
import com.ralmeza.ralmeza_add_library.bridge.bean.ImpBannerInfo;

/**
 * Carries one ImpBannerInfo fixed at construction, so every run sees that same object.
 */
class ImageBannerAd$1$1 implements Runnable {

	ImpBannerInfo info;

	ImageBannerAd$1 outer;

	static {
		fixHelper.fixfunc(new int[]{1794, 1795});
	}

	ImageBannerAd$1$1(ImageBannerAd$1 imageBannerAd$1, ImpBannerInfo info) {
		this.outer = imageBannerAd$1;
		this.info = info;
	}

	@Override
	public native void run();
}
