package com.brirenix.headportrait.ui.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.ali.fixHelper;
import com.ralmeza.common.loading.LoadingDialog;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;

class EditImageActivity$8 extends ViewTarget {
	/**
	 * Fields are set after super returns, so a callback fired from the ViewTarget constructor
	 * would see both null.
	 */
	LoadingDialog loadingDialog;
	EditImageActivity activity;

	static {
		// method bodies are supplied natively by the hotfix runtime
		fixHelper.fixfunc(new int[]{5646, 5647, 5648, 5649});
	}

    EditImageActivity$8(EditImageActivity paramEditImageActivity, View paramView, LoadingDialog paramLoadingDialog) {
		super(paramView);
		this.activity = paramEditImageActivity;
		this.loadingDialog = paramLoadingDialog;
	}

    /**
     * Not part of Glide's target interface; Glide calls onResourceReady instead.
     */
    public native void onBitmapReady(Bitmap paramBitmap, GlideAnimation<? super Bitmap> paramGlideAnimation);

	@Override
	public native void onLoadStarted(Drawable paramDrawable);

	@Override
	public native void onResourceReady(Object paramObject, GlideAnimation paramGlideAnimation);
}
