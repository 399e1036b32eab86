package com.ralmeza.ralmeza_add_library.banner;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.ali.fixHelper;
import com.bumptech.glide.Glide;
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

	/** Loads the banner's picture into its view; a tap on it is the ad's click. A screen already gone shows nothing. */
	@Override
	public void run() {
		ImageBannerAd ad = outer.imageBannerAd;
		Context context = ImageBannerAd.getContext(ad);
		if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
			return;
		}
		ImageView view = ImageBannerAd.getImageView(ad);
		Glide.with(context).load(info.getIurl()).asBitmap().into(new ImageBannerAd$1$1$1(this, view));
		view.setOnClickListener(new ImageBannerAd$1$1$2(this));
	}
}
