package com.brirenix.headportrait.ui.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * EditImageActivity$1$1 and EditImageActivity$1$2 reach the activity through this listener's
 * activity field.
 */
class EditImageActivity$1 implements View.OnClickListener {
	EditImageActivity activity;

	static {
		// method bodies are supplied natively by the hotfix runtime
		fixHelper.fixfunc(new int[]{3848, 3849});
	}

	EditImageActivity$1(EditImageActivity paramEditImageActivity) {
		this.activity = paramEditImageActivity;
	}

	@Override
	public native void onClick(View paramView);
}
