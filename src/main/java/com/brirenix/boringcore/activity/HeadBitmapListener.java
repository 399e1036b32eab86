package com.brirenix.boringcore.activity;

import android.graphics.Bitmap;

import com.ali.fixHelper;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Listener for Bitmap loads. Returning true stops Glide from delivering the result or the error to
 * the target, and false lets Glide proceed.
 */
class HeadBitmapListener implements RequestListener {
	// Registers the native method bodies of this class.
	static {
		fixHelper.fixfunc(new int[]{9929, 9930, 9931, 9932, 9933});
	}

	HeadBitmapListener(BoringShowHeadActivity.HeadPagerAdapter paramHeadPagerAdapter) {
		this.adapter = paramHeadPagerAdapter;
	}

	public boolean a(Bitmap paramBitmap, GlideUrl paramGlideUrl,
			Target<Bitmap> paramTarget, boolean paramBoolean1, boolean paramBoolean2) {
		adapter.onPageLoaded(true);
		return false;
	}

	public boolean a(Exception paramException, GlideUrl paramGlideUrl,
			Target<Bitmap> paramTarget, boolean paramBoolean) {
		adapter.onPageLoaded(false);
		return false;
	}

	/**
	 * Raw types: the model and the target arrive untyped, so casts to GlideUrl or Target<Bitmap>
	 * can fail at run time.
	 */
	@Override
	public boolean onException(Exception paramException, Object paramObject, Target paramTarget,
			boolean paramBoolean) {
		return a(paramException, (GlideUrl) paramObject, paramTarget, paramBoolean);
	}

	@Override
	public boolean onResourceReady(Object paramObject, Object paramObject1, Target paramTarget,
			boolean paramBoolean1, boolean paramBoolean2) {
		return a((Bitmap) paramObject, (GlideUrl) paramObject1, paramTarget, paramBoolean1, paramBoolean2);
	}

	BoringShowHeadActivity.HeadPagerAdapter adapter;
}
