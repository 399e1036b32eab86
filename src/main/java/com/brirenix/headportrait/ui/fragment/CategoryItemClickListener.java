package com.brirenix.headportrait.ui.fragment;

import android.content.Context;
import android.content.Intent;

import com.ali.fixHelper;
import com.brirenix.headportrait.model.bean.CategoryItem;
import com.brirenix.headportrait.ui.activity.SecondCategoryActivity;
import com.brirenix.headportrait.ui.adapter.CategoryAdapter;

/**
 * Click listener bound to one CategoryFragment; onItemClick(Context, CategoryItem) is the overridden adapter
 * callback.
 */
class CategoryItemClickListener implements CategoryAdapter.OnCategoryClickListener {
    CategoryFragment fragment;

    // Registers the native bodies of this class's methods.
    static {
        fixHelper.fixfunc(new int[]{11921, 11922});
    }

    CategoryItemClickListener(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    /** Opens the category's A-Z index of second categories (extra "category"). */
    @Override
    public void onItemClick(Context context, CategoryItem item) {
        Intent intent = new Intent(context, SecondCategoryActivity.class);
        intent.putExtra(SecondCategoryActivity.EXTRA_CATEGORY, item);
        fragment.startActivity(intent);
    }

}
