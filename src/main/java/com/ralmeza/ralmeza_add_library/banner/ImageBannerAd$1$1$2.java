package com.ralmeza.ralmeza_add_library.banner;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener that reaches the banner data only through outer, set by the constructor.
 */
class ImageBannerAd$1$1$2 implements android.view.View.OnClickListener {
	
	ImageBannerAd$1$1 outer;

	static {
		fixHelper.fixfunc(new int[]{6088, 6089});
	}

	ImageBannerAd$1$1$2(ImageBannerAd$1$1 imageBannerAd$1$1) {
		this.outer = imageBannerAd$1$1;
	}

	@Override
	public native void onClick(View view);
}
