/*
 * Opens CategoryDetailActivity for the tapped category and passes the item under the "category"
 * extra. The context argument is not used; the held activity starts the screen.
 */
package com.brirenix.headportrait.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.ali.fixHelper;
import com.brirenix.headportrait.model.bean.CategoryItem;
import com.brirenix.headportrait.ui.adapter.CategoryAdapter;

class SecondCategoryItemClickListener implements CategoryAdapter.OnCategoryClickListener {

	SecondCategoryActivity activity;

	static {
		fixHelper.fixfunc(new int[]{3421, 3422});
	}

	SecondCategoryItemClickListener(SecondCategoryActivity activity) {
		this.activity = activity;
	}

	/** Opens the category's pictures (extra "category", as CategoryDetailActivity reads it). */
	@Override
	public void onItemClick(Context context, CategoryItem category) {
		Intent intent = new Intent(activity, CategoryDetailActivity.class);
		// The literal key has the same value as SecondCategoryActivity.EXTRA_CATEGORY.
		intent.putExtra("category", category);
		activity.startActivity(intent);
	}
}
