package com.brirenix.headportrait.ui.activity;

import android.os.Bundle;

import com.ali.fixHelper;
import com.brirenix.headportrait.model.provider2.CategoryDataManager;

import java.util.List;

/**
 * Data arrives as List<?>, so its elements must be checked or cast before use. Holds the activity
 * strongly.
 */
class SecondCategoryFirstResultListener implements CategoryDataManager.ResultListener {

	SecondCategoryActivity activity;

	static {
		fixHelper.fixfunc(new int[]{3690, 3691});
	}

	SecondCategoryFirstResultListener(SecondCategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public native void onDataAvailable(List<?> data, Bundle extras);
}
