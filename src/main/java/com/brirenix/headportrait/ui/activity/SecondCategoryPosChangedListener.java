/*
 * Keeps the index strip in step with scrolling: whenever the list's watched top position changes,
 * the store maps that row to its letter, and the strip highlights it.
 */
package com.brirenix.headportrait.ui.activity;

import com.ali.fixHelper;
import com.ralmeza.common.refresh.PosWatcherRecyclerView2;

class SecondCategoryPosChangedListener implements PosWatcherRecyclerView2.OnPosChangedListener {

	SecondCategoryActivity activity;

	static {
		fixHelper.fixfunc(new int[]{3521, 3522});
	}

	SecondCategoryPosChangedListener(SecondCategoryActivity activity) {
		this.activity = activity;
	}

	/** Highlights the letter of the list's top row. */
	@Override
	public void onPositionChanged(int pos) {
		SecondCategoryActivity.getIndexView(activity)
				.setHighLightIndex(SecondCategoryActivity.getCategoryStore(activity).getIndexForPosition(pos));
	}
}
