/*
 * Watches the load of a still picture in the viewer: success and failure both hide the shared
 * spinner through the adapter, and a failure also shows a toast.
 */
package com.brirenix.boringcore.activity;

import android.graphics.Bitmap;

import com.ali.fixHelper;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class HeadBitmapListener implements RequestListener<GlideUrl, Bitmap> {
	// Registers the native method bodies of this class.
	static {
		fixHelper.fixfunc(new int[]{9929, 9930, 9931, 9932, 9933});
	}

	HeadBitmapListener(BoringShowHeadActivity.HeadPagerAdapter paramHeadPagerAdapter) {
		this.adapter = paramHeadPagerAdapter;
	}

	/**
	 * Returning false lets Glide go on and hand the bitmap to the page's target as usual.
	 */
	@Override
	public boolean onResourceReady(Bitmap paramBitmap, GlideUrl paramGlideUrl,
			Target<Bitmap> paramTarget, boolean paramBoolean1, boolean paramBoolean2) {
		adapter.onPageLoaded(true);
		return false;
	}

	/**
	 * False keeps Glide's own failure handling on the target; this listener only adds the spinner
	 * and toast.
	 */
	@Override
	public boolean onException(Exception paramException, GlideUrl paramGlideUrl,
			Target<Bitmap> paramTarget, boolean paramBoolean) {
		adapter.onPageLoaded(false);
		return false;
	}

	BoringShowHeadActivity.HeadPagerAdapter adapter;
}
