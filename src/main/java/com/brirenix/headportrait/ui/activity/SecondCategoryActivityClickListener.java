/*
 * Makes a tap on the title act as the back key: onClick calls the held activity's onBackPressed.
 */
package com.brirenix.headportrait.ui.activity;

import android.view.View;

import com.ali.fixHelper;

class SecondCategoryActivityClickListener implements View.OnClickListener {

	SecondCategoryActivity activity;

	static {
		fixHelper.fixfunc(new int[]{3486, 3487});
	}

	SecondCategoryActivityClickListener(SecondCategoryActivity activity) {
		this.activity = activity;
	}

	/** The title bar goes back. */
	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
