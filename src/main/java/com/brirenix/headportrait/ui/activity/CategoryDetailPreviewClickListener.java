package com.brirenix.headportrait.ui.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * Keeps the passed activity reachable for as long as this listener stays registered.
 */
class CategoryDetailPreviewClickListener implements View.OnClickListener {
	CategoryDetailActivity activity;

	static {
		// method bodies are supplied natively by the hotfix runtime
		fixHelper.fixfunc(new int[]{3190, 3191});
	}

	CategoryDetailPreviewClickListener(CategoryDetailActivity paramCategoryDetailActivity) {
		this.activity = paramCategoryDetailActivity;
	}

	/** The category's picture folds away, leaving the grid more room. */
	@Override
	public void onClick(View paramView) {
		CategoryDetailActivity.getPreviewView(activity).setVisibility(View.GONE);
	}
}
