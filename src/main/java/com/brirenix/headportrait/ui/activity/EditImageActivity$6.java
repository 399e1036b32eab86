/*
 * Touch handler on the editor's GPU image view that drives the before/after comparison. Pressing
 * reveals the overlay from the touch point through RevealAnimator, and lifting or cancelling hides
 * it toward the point of release. Each reveal and each hide gets a fresh EditImageActivity$6$1,
 * which fills or clears the second preview.
 */
package com.brirenix.headportrait.ui.activity;

import android.view.MotionEvent;
import android.view.View;

import android.widget.RelativeLayout;
import com.brirenix.headportrait.ui.view.reveal.RevealAnimator;
import com.ali.fixHelper;

class EditImageActivity$6 implements View.OnTouchListener {
	EditImageActivity activity;

	static {
		// method bodies are supplied natively by the hotfix runtime
		fixHelper.fixfunc(new int[]{3654, 3655});
	}

	EditImageActivity$6(EditImageActivity paramEditImageActivity) {
		this.activity = paramEditImageActivity;
	}

	/** Pressing the picture reveals the before/after comparison from the finger; letting go hides it. */
	@Override
	public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		// With no working picture loaded there is nothing to compare, so the touch is left
		// unconsumed.
		if (EditImageActivity.getWorkingBitmap(activity) == null) {
			return false;
		}
		RelativeLayout overlay = EditImageActivity.getOverlayLayout(activity);
		int x = (int) paramMotionEvent.getX();
		int y = (int) paramMotionEvent.getY();
		// getActionMasked drops the pointer-index bits, so a second finger's pointer-down or
		// pointer-up falls to the default branch.
		switch (paramMotionEvent.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				RevealAnimator.reveal(overlay, x, y, new EditImageActivity$6$1(this));
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				RevealAnimator.hide(overlay, x, y, new EditImageActivity$6$1(this));
				return true;
			default:
				// Every other action, such as a move, is consumed too, so the gesture stays with
				// this view until its up or cancel hides the overlay.
				return true;
		}
	}
}
