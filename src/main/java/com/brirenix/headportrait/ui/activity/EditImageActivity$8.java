package com.brirenix.headportrait.ui.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import android.widget.Toast;
import com.brirenix.headportrait.R;
import com.ali.fixHelper;
import com.ralmeza.common.loading.LoadingDialog;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;

class EditImageActivity$8 extends ViewTarget<View, Bitmap> {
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

	/** The working picture: shown with the filter, and what the edits apply to. */
	@Override
	public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
		loadingDialog.dismiss();
		EditImageActivity.setWorkingBitmap(activity, bitmap);
		EditImageActivity.refreshPreview(activity);
	}

	@Override
	public void onLoadStarted(Drawable paramDrawable) {
		loadingDialog.show();
	}

	/** A picture that cannot be read closes the editor. */
	@Override
	public void onLoadFailed(Exception paramException, Drawable paramDrawable) {
		loadingDialog.dismiss();
		Toast.makeText(activity, R.string.design_picture_unreadable, Toast.LENGTH_SHORT).show();
		activity.finish();
	}
}
