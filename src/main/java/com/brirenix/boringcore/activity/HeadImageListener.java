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

	public native boolean a(GifDrawable paramGifDrawable, GlideUrl paramGlideUrl,
			Target<GifDrawable> paramTarget, boolean paramBoolean1, boolean paramBoolean2);

	public native boolean a(Exception paramException, GlideUrl paramGlideUrl,
			Target<GifDrawable> paramTarget, boolean paramBoolean);

	/**
	 * These raw-typed overrides receive the model and the resource as Object, so casts to GlideUrl
	 * or GifDrawable are checked only at run time.
	 */
	@Override
	public native boolean onException(Exception paramException, Object paramObject, Target paramTarget,
			boolean paramBoolean);

	@Override
	public native boolean onResourceReady(Object paramObject, Object paramObject1, Target paramTarget,
			boolean paramBoolean1, boolean paramBoolean2);

	BoringShowHeadActivity.HeadPagerAdapter adapter;
	ImageView imageView;
}
