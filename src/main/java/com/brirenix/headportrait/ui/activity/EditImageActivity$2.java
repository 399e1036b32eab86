package com.brirenix.headportrait.ui.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * Keeps the editor activity reachable for as long as it stays registered.
 */
class EditImageActivity$2 implements View.OnClickListener {
	EditImageActivity activity;

	static {
		// method bodies are supplied natively by the hotfix runtime
		fixHelper.fixfunc(new int[]{3880, 3881});
	}

	EditImageActivity$2(EditImageActivity paramEditImageActivity) {
		this.activity = paramEditImageActivity;
	}

	@Override
	public native void onClick(View paramView);
}
