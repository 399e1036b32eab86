package com.brirenix.headportrait.ui.activity;

import android.view.MotionEvent;
import android.view.View;

import com.ali.fixHelper;

/**
 * EditImageActivity$6$1 is built from this listener and reaches the activity through its field.
 */
class EditImageActivity$6 implements View.OnTouchListener {
	EditImageActivity activity;

	static {
		// method bodies are supplied natively by the hotfix runtime
		fixHelper.fixfunc(new int[]{3654, 3655});
	}

	EditImageActivity$6(EditImageActivity paramEditImageActivity) {
		this.activity = paramEditImageActivity;
	}

	@Override
	public native boolean onTouch(View paramView, MotionEvent paramMotionEvent);
}
