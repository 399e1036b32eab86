/*
 * Glide target that puts the self-served banner's bitmap into the ImageView and turns the load's
 * outcome into listener events. It reaches the ImageBannerAd through two outer links (the posting
 * runnable, then its load callback), and the banner info through the runnable.
 */
package com.ralmeza.ralmeza_add_library.banner;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.ali.fixHelper;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.ralmeza.ralmeza_add_library.ads.AdEventListener;
import com.ralmeza.ralmeza_add_library.bridge.BridgeUtil;

class ImageBannerAd$1$1$1 extends BitmapImageViewTarget {
	
	ImageBannerAd$1$1 outer;

	static {
		fixHelper.fixfunc(new int[]{6134, 6135, 6136, 6137});
	}

	ImageBannerAd$1$1$1(ImageBannerAd$1$1 imageBannerAd$1$1, ImageView imageView) {
		super(imageView);
		this.outer = imageBannerAd$1$1;
	}

	@Override
	public void onLoadFailed(Exception e, Drawable errorDrawable) {
		// The superclass call lets Glide's target handle the failed view; the listener hears only
		// a fixed message, never the exception.
		super.onLoadFailed(e, errorDrawable);
		AdEventListener listener = ImageBannerAd.getListener(outer.outer.imageBannerAd);
		if (listener != null) {
			listener.onAdFailed("picture failed");
		}
	}

	/** The picture is in, so the banner shows and its impression is reported. */
	@Override
	public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
		super.onResourceReady(resource, glideAnimation);
		// getView made the view INVISIBLE, so the banner appears only once a bitmap is set.
		getView().setVisibility(View.VISIBLE);
		// The impression report goes out even with no listener set, and before the listener hears
		// onAdLoaded and onAdShown.
		BridgeUtil.reportImpression(outer.info);
		AdEventListener listener = ImageBannerAd.getListener(outer.outer.imageBannerAd);
		if (listener != null) {
			listener.onAdLoaded();
			listener.onAdShown();
		}
	}
}
