/*
 * Glide target that puts the untouched picture into the editor's first preview, the "before" half
 * of the press-to-compare view. It is bound to the frame that holds the preview, but every
 * callback writes to EditImageActivity's firstPreview. The load-start placeholder, the error
 * drawable on failure and the loaded picture therefore appear there in turn.
 */
package com.brirenix.headportrait.ui.activity;

import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import com.ali.fixHelper;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;

class EditImageActivity$3 extends ViewTarget<FrameLayout, GlideDrawable> {
	EditImageActivity activity;

	static {
		// method bodies are supplied natively by the hotfix runtime
		fixHelper.fixfunc(new int[]{3696, 3697, 3698, 3699, 3700});
	}

	EditImageActivity$3(EditImageActivity paramEditImageActivity, FrameLayout paramFrameLayout) {
		// ViewTarget sizes the request from the view it wraps, so the frame's measured size sets
		// the size of this load.
		super(paramFrameLayout);
		this.activity = paramEditImageActivity;
	}

	/** The untouched picture, for the "before" side of the comparison. */
	@Override
	public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> animation) {
		EditImageActivity.getFirstPreview(activity).setImageDrawable(drawable);
	}

	@Override
	public void onLoadFailed(Exception paramException, Drawable paramDrawable) {
		EditImageActivity.getFirstPreview(activity).setImageDrawable(paramDrawable);
	}

	@Override
	public void onLoadStarted(Drawable paramDrawable) {
		EditImageActivity.getFirstPreview(activity).setImageDrawable(paramDrawable);
	}
}
