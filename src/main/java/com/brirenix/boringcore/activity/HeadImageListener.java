/*
 * Watches the load of a GIF page in the viewer: whether it comes or fails, the adapter hides the
 * shared spinner, and a failure also shows a toast.
 */
package com.brirenix.boringcore.activity;

import android.widget.ImageView;

import com.ali.fixHelper;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class HeadImageListener implements RequestListener<GlideUrl, GifDrawable> {
	// Registers the native method bodies of this class.
	static {
		fixHelper.fixfunc(new int[]{10151, 10152, 10153, 10154, 10155});
	}

	HeadImageListener(BoringShowHeadActivity.HeadPagerAdapter paramHeadPagerAdapter,
			ImageView paramImageView) {
		this.adapter = paramHeadPagerAdapter;
		this.imageView = paramImageView;
	}

	/**
	 * Returning false lets Glide go on and hand the GifDrawable to its target, so the listener
	 * never has to put it into the ImageView itself.
	 */
	@Override
	public boolean onResourceReady(GifDrawable paramGifDrawable, GlideUrl paramGlideUrl,
			Target<GifDrawable> paramTarget, boolean paramBoolean1, boolean paramBoolean2) {
		adapter.onPageLoaded(true);
		return false;
	}

	/**
	 * False keeps Glide's own failure handling on the target; only the spinner and the toast are
	 * added here.
	 */
	@Override
	public boolean onException(Exception paramException, GlideUrl paramGlideUrl,
			Target<GifDrawable> paramTarget, boolean paramBoolean) {
		adapter.onPageLoaded(false);
		return false;
	}

	BoringShowHeadActivity.HeadPagerAdapter adapter;
	ImageView imageView;
}
