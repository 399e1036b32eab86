package com.brirenix.headportrait.ui.activity;

import android.support.v7.widget.LinearLayoutManager;

import com.ali.fixHelper;
import com.brirenix.headportrait.ui.view.IndexView;

/**
 * Holds the activity strongly. Keeping the index view's listener alive keeps the activity alive.
 */
class SecondCategoryIndexChangeListener implements IndexView.OnIndexChangeListener {

	SecondCategoryActivity activity;

	static {
		fixHelper.fixfunc(new int[]{3463, 3464});
	}

	SecondCategoryIndexChangeListener(SecondCategoryActivity activity) {
		this.activity = activity;
	}

	/** Scrolls the list so that the letter's first category (or the next letter's) is at the top. */
	@Override
	public void onIndexChanged(int index, boolean isSlide) {
		int position = SecondCategoryActivity.getCategoryStore(activity).getPositionForIndex(index);
		if (position >= 0) {
			((LinearLayoutManager) SecondCategoryActivity.getRecyclerView(activity).getLayoutManager())
					.scrollToPositionWithOffset(position, 0);
		}
	}
}
