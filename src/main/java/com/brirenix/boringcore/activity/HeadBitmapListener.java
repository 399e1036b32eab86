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

	public native boolean a(Bitmap paramBitmap, GlideUrl paramGlideUrl,
			Target<Bitmap> paramTarget, boolean paramBoolean1, boolean paramBoolean2);

	public native boolean a(Exception paramException, GlideUrl paramGlideUrl,
			Target<Bitmap> paramTarget, boolean paramBoolean);

	/**
	 * Raw types: the model and the target arrive untyped, so casts to GlideUrl or Target<Bitmap>
	 * can fail at run time.
	 */
	@Override
	public native boolean onException(Exception paramException, Object paramObject, Target paramTarget,
			boolean paramBoolean);

	@Override
	public native boolean onResourceReady(Object paramObject, Object paramObject1, Target paramTarget,
			boolean paramBoolean1, boolean paramBoolean2);

	BoringShowHeadActivity.HeadPagerAdapter adapter;
}
