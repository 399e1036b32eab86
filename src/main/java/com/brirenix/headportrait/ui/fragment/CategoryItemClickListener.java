package com.brirenix.headportrait.ui.fragment;

import android.content.Context;

import com.ali.fixHelper;
import com.brirenix.headportrait.model.bean.CategoryItem;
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
    }

    @Override
    public native void onItemClick(Context context, CategoryItem item);

}
