package com.brirenix.boringcore.activity;

import android.widget.ImageView;

import com.ali.fixHelper;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * In Glide's RequestListener, returning true means the event was handled and the target is left
 * alone. Returning false lets Glide update the target itself.
 */
class HeadImageListener implements RequestListener {
	// Registers the native method bodies of this class.
	static {
		fixHelper.fixfunc(new int[]{10151, 10152, 10153, 10154, 10155});
	}

	HeadImageListener(BoringShowHeadActivity.HeadPagerAdapter paramHeadPagerAdapter,
			ImageView paramImageView) {
		this.adapter = paramHeadPagerAdapter;
		this.imageView = paramImageView;
	}

	public boolean a(GifDrawable paramGifDrawable, GlideUrl paramGlideUrl,
			Target<GifDrawable> paramTarget, boolean paramBoolean1, boolean paramBoolean2) {
		adapter.onPageLoaded(true);
		return false;
	}

	public boolean a(Exception paramException, GlideUrl paramGlideUrl,
			Target<GifDrawable> paramTarget, boolean paramBoolean) {
		adapter.onPageLoaded(false);
		return false;
	}

	/**
	 * These raw-typed overrides receive the model and the resource as Object, so casts to GlideUrl
	 * or GifDrawable are checked only at run time.
	 */
	@Override
	public boolean onException(Exception paramException, Object paramObject, Target paramTarget,
			boolean paramBoolean) {
		return a(paramException, (GlideUrl) paramObject, paramTarget, paramBoolean);
	}

	@Override
	public boolean onResourceReady(Object paramObject, Object paramObject1, Target paramTarget,
			boolean paramBoolean1, boolean paramBoolean2) {
		return a((GifDrawable) paramObject, (GlideUrl) paramObject1, paramTarget, paramBoolean1, paramBoolean2);
	}

	BoringShowHeadActivity.HeadPagerAdapter adapter;
	ImageView imageView;
}
