/*
 * Receives the second-category result and hands it to the first-category listener's display
 * routine, so filtering, sorting and empty handling are identical for both loads.
 */
package com.brirenix.headportrait.ui.activity;

import android.os.Bundle;

import com.ali.fixHelper;
import com.brirenix.headportrait.model.provider2.CategoryDataManager;

import java.util.List;

class SecondCategorySecondResultListener implements CategoryDataManager.ResultListener {

	SecondCategoryActivity activity;

	static {
		fixHelper.fixfunc(new int[]{3752, 3753});
	}

	SecondCategorySecondResultListener(SecondCategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDataAvailable(List<?> data, Bundle extras) {
		SecondCategoryFirstResultListener.show(activity, data);
	}
}
