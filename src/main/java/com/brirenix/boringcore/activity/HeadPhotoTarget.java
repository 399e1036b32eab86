/*
 * Receives the bitmaps for a page that is not a long picture, loaded with a thumbnail, and puts
 * each into the zoom view, overwriting whatever the page shows.
 */
package com.brirenix.boringcore.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.ali.fixHelper;
import com.brirenix.boringcore.view.BoringHeadView;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;

class HeadPhotoTarget extends ViewTarget<View, Bitmap> {
	// Registers the native method bodies of this class.
	static {
		fixHelper.fixfunc(new int[]{10057, 10058, 10059});
	}

	HeadPhotoTarget(BoringShowHeadActivity.HeadPagerAdapter paramHeadPagerAdapter, View paramView,
			BoringHeadView paramBoringHeadView) {
		// Passing the page to ViewTarget lets Glide measure it for the request and keep the
		// request on that view.
		super(paramView);
		this.adapter = paramHeadPagerAdapter;
		this.headView = paramBoringHeadView;
	}

	/** The small copy, then the whole picture. */
	@Override
	public void onResourceReady(Bitmap paramBitmap, GlideAnimation<? super Bitmap> paramGlideAnimation) {
		headView.setImage(paramBitmap);
	}

	BoringShowHeadActivity.HeadPagerAdapter adapter;
	BoringHeadView headView;
}
