package com.brirenix.headportrait.ui.activity;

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

	@Override
	public native void onIndexChanged(int index, boolean isSlide);
}
