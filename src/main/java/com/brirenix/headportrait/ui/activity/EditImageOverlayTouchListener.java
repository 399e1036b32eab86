package com.brirenix.headportrait.ui.activity;

import android.view.MotionEvent;
import android.view.View;

import com.ali.fixHelper;

/**
 * The boolean result tells Android whether the event was consumed; true stops the view's own touch
 * handling.
 */
class EditImageOverlayTouchListener implements View.OnTouchListener {
	EditImageActivity activity;

	static {
		// method bodies are supplied natively by the hotfix runtime
		fixHelper.fixfunc(new int[]{3561, 3562});
	}

	EditImageOverlayTouchListener(EditImageActivity paramEditImageActivity) {
		this.activity = paramEditImageActivity;
	}

	/** The comparison covers the picture: touches stop here. */
	@Override
	public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		return true;
	}
}
