package com.brirenix.headportrait.ui.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * Keeps the passed activity reachable for as long as this listener stays registered.
 */
class CategoryDetailActivity$2 implements View.OnClickListener {
	CategoryDetailActivity activity;

	static {
		// method bodies are supplied natively by the hotfix runtime
		fixHelper.fixfunc(new int[]{3190, 3191});
	}

	CategoryDetailActivity$2(CategoryDetailActivity paramCategoryDetailActivity) {
		this.activity = paramCategoryDetailActivity;
	}

	@Override
	public native void onClick(View paramView);
}
