package com.brirenix.headportrait.ui.activity;

import android.content.Context;

import com.ali.fixHelper;
import com.brirenix.headportrait.model.bean.CategoryItem;
import com.brirenix.headportrait.ui.adapter.CategoryAdapter;

/**
 * Receives the clicked CategoryItem along with a Context. The activity field is a separate, strong
 * reference, so it is reachable whatever context is passed.
 */
class SecondCategoryItemClickListener implements CategoryAdapter.OnCategoryClickListener {

	SecondCategoryActivity activity;

	static {
		fixHelper.fixfunc(new int[]{3421, 3422});
	}

	SecondCategoryItemClickListener(SecondCategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public native void onItemClick(Context context, CategoryItem category);
}
