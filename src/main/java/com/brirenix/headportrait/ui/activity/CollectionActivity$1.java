package com.brirenix.headportrait.ui.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * Keeps the collection activity reachable for as long as this listener stays registered on a view.
 */
class CollectionActivity$1 implements View.OnClickListener {
	CollectionActivity activity;

	static {
		// method bodies are supplied natively by the hotfix runtime
		fixHelper.fixfunc(new int[]{8330, 8331});
	}

	CollectionActivity$1(CollectionActivity paramCollectionActivity) {
		this.activity = paramCollectionActivity;
	}

	@Override
	public void onClick(View paramView) {
		activity.finish();
	}
}
