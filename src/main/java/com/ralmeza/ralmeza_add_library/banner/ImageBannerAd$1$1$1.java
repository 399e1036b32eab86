package com.ralmeza.ralmeza_add_library.banner;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.ali.fixHelper;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * Glide bitmap target bound to the ImageView passed to the super constructor.
 */
class ImageBannerAd$1$1$1 extends BitmapImageViewTarget {
	
	ImageBannerAd$1$1 outer;

	static {
		fixHelper.fixfunc(new int[]{6134, 6135, 6136, 6137});
	}

	ImageBannerAd$1$1$1(ImageBannerAd$1$1 imageBannerAd$1$1, ImageView imageView) {
		// Java requires super first, so outer is still null until the next line runs.
		super(imageView);
		this.outer = imageBannerAd$1$1;
	}

	@Override
	public native void onLoadFailed(Exception e, Drawable errorDrawable);

	@Override
	public native void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation);

	/**
	 * Same parameter types as onResourceReady, under a separate name.
	 */
	public native void a(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation);
}
