package com.brirenix.boringcore.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.ali.fixHelper;
import com.brirenix.boringcore.view.BoringHeadView;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;

class HeadAvatarTarget extends ViewTarget<View, Bitmap> {
	// Registers the native method bodies of this class.
	static {
		fixHelper.fixfunc(new int[]{10093, 10094, 10095});
	}

	HeadAvatarTarget(BoringShowHeadActivity.HeadPagerAdapter paramHeadPagerAdapter, View paramView,
			BoringHeadView paramBoringHeadView) {
		// Glide's ViewTarget rejects a null view. It stores its request in the view's tag, so the
		// view must not carry other tag data.
		super(paramView);
		this.adapter = paramHeadPagerAdapter;
		this.headView = paramBoringHeadView;
	}

	/** The small copy of a long picture, unless the whole picture is already shown. */
	@Override
	public void onResourceReady(Bitmap paramBitmap, GlideAnimation<? super Bitmap> paramGlideAnimation) {
		if (headView.getDrawable() == null) {
			headView.setImage(paramBitmap);
		}
	}

	BoringShowHeadActivity.HeadPagerAdapter adapter;
	BoringHeadView headView;
}
