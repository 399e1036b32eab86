/*
 * Turns the self-served ad server's answer into banner work on the ImageBannerAd it was made for.
 */
package com.ralmeza.ralmeza_add_library.banner;

import com.ali.fixHelper;
import com.ralmeza.ralmeza_add_library.ads.AdEventListener;
import com.ralmeza.ralmeza_add_library.bridge.BridgeAdManager;
import com.ralmeza.ralmeza_add_library.bridge.bean.BridgeAdsResp;

/**
 * Load callback from BridgeAdManager: onLoaded receives the response, onFailed takes no
 * argument.
 */
class ImageBannerAd$1 implements BridgeAdManager.AdLoadCallback {
	
	ImageBannerAd imageBannerAd;

	static {
		fixHelper.fixfunc(new int[]{8253, 8254, 8255});
	}

	ImageBannerAd$1(ImageBannerAd imageBannerAd) {
		this.imageBannerAd = imageBannerAd;
	}

	@Override
	public void onLoaded(BridgeAdsResp respInfo) {
		// Only the first ad's banner is used; BridgeAdManager$1 calls onLoaded only once that
		// banner is known to be non-null. The work is posted to the main-looper handler made in
		// loadAd, and destroy can drop it before it runs by clearing that handler's queue.
		ImageBannerAd.getHandler(imageBannerAd).post(new ImageBannerAd$1$1(this, respInfo.getAdsimp().get(0).getImpbanner()));
	}

	@Override
	public void onFailed() {
		AdEventListener listener = ImageBannerAd.getListener(imageBannerAd);
		if (listener != null) {
			// destroy sets the listener to null, so a failure after it reaches no one.
			listener.onAdFailed("no ad");
		}
	}
}
