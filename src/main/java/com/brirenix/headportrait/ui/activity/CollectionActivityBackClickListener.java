package com.brirenix.headportrait.ui.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * Keeps the collection activity reachable for as long as this listener stays registered on a view.
 */
class CollectionActivityBackClickListener implements View.OnClickListener {
	CollectionActivity activity;

	static {
		// method bodies are supplied natively by the hotfix runtime
		fixHelper.fixfunc(new int[]{8330, 8331});
	}

	CollectionActivityBackClickListener(CollectionActivity paramCollectionActivity) {
		this.activity = paramCollectionActivity;
	}

	@Override
	public void onClick(View paramView) {
		activity.finish();
	}
}
