/*
 * Receives the first-category result and turns it into the list. Its static show routine is also
 * used by the second-category listener, so both loads filter, sort and handle empty results the
 * same way.
 */
package com.brirenix.headportrait.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.ali.fixHelper;
import com.brirenix.headportrait.model.bean.CategoryItem;
import com.brirenix.headportrait.model.provider2.CategoryDataManager;
import com.brirenix.headportrait.sorting.CategoryStore;
import com.brirenix.headportrait.ui.view.IndexView;

import java.util.ArrayList;
import java.util.List;

class SecondCategoryFirstResultListener implements CategoryDataManager.ResultListener {

	SecondCategoryActivity activity;

	static {
		fixHelper.fixfunc(new int[]{3690, 3691});
	}

	SecondCategoryFirstResultListener(SecondCategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDataAvailable(List<?> data, Bundle extras) {
		show(activity, data);
	}

	/**
	 * Lists the categories that can be listed in A-Z order, the index strip beside them; the empty
	 * view shows instead when there are none (or the request failed).
	 */
	@SuppressWarnings("unchecked")
	static void show(SecondCategoryActivity activity, List<?> data) {
		// A null result becomes an empty list, which shows the empty view and hides the strip.
		// Otherwise the data is cast unchecked to a CategoryItem list and filtered by name.
		List<CategoryItem> items = data == null ? new ArrayList<CategoryItem>() : activity.filterListable((List<CategoryItem>) data);
		CategoryStore store = SecondCategoryActivity.getCategoryStore(activity);
		store.setCategories(items);
		// The adapter receives the store's ordering rather than the raw items, so adapter rows
		// match the positions that the store maps to letters.
		SecondCategoryActivity.getCategoryAdapter(activity).setCategories(store.getCategories());
		SecondCategoryActivity.getEmptyView(activity).setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
		IndexView indexView = SecondCategoryActivity.getIndexView(activity);
		indexView.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
		// After a fresh load the top row is position 0, so its letter is the one highlighted.
		indexView.setHighLightIndex(store.getIndexForPosition(0));
	}
}
