package com.brirenix.headportrait.ui.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * Keeps the collection activity reachable for as long as this listener stays registered on a view.
 */
class CollectionBackClickListener implements View.OnClickListener {
	CollectionActivity activity;

	static {
		// method bodies are supplied natively by the hotfix runtime
		fixHelper.fixfunc(new int[]{8330, 8331});
	}

	CollectionBackClickListener(CollectionActivity paramCollectionActivity) {
		this.activity = paramCollectionActivity;
	}

	@Override
	public void onClick(View paramView) {
		activity.finish();
	}
}
