/*
 * Click handler set on the banner's ImageView by the runnable that loads the picture; it reads the
 * banner info through that runnable.
 */
package com.ralmeza.ralmeza_add_library.banner;

import android.view.View;

import com.ali.fixHelper;
import com.ralmeza.ralmeza_add_library.ads.AdEventListener;
import com.ralmeza.ralmeza_add_library.bridge.BridgeUtil;

class ImageBannerAd$1$1$2 implements android.view.View.OnClickListener {
	
	ImageBannerAd$1$1 outer;

	static {
		fixHelper.fixfunc(new int[]{6088, 6089});
	}

	ImageBannerAd$1$1$2(ImageBannerAd$1$1 imageBannerAd$1$1) {
		this.outer = imageBannerAd$1$1;
	}

	/** A tap reports the click and opens the ad's link in the in-app browser. */
	@Override
	public void onClick(View view) {
		ImageBannerAd ad = outer.outer.imageBannerAd;
		// The click report goes out first, even with no listener, and the browser opens with the
		// ad's link after the listener is told.
		BridgeUtil.reportClick(outer.info);
		AdEventListener listener = ImageBannerAd.getListener(ad);
		if (listener != null) {
			listener.onAdClicked();
		}
		BridgeUtil.openBrowser(ImageBannerAd.getContext(ad), outer.info.getLink());
	}
}
