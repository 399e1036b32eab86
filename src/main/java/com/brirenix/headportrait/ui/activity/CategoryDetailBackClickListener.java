package com.brirenix.headportrait.ui.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * Holds the activity it is built with and keeps it reachable while this listener stays registered.
 */
class CategoryDetailBackClickListener implements View.OnClickListener {
	CategoryDetailActivity activity;

	static {
		// method bodies are supplied natively by the hotfix runtime
		fixHelper.fixfunc(new int[]{2979, 2980});
	}

	CategoryDetailBackClickListener(CategoryDetailActivity paramCategoryDetailActivity) {
		this.activity = paramCategoryDetailActivity;
	}

	@Override
	public void onClick(View paramView) {
		activity.onBackPressed();
	}
}
