package com.brirenix.headportrait.ui.fragment;

import android.os.Bundle;

import com.ali.fixHelper;
import com.brirenix.headportrait.model.bean.CategoryItem;
import com.brirenix.headportrait.model.provider2.CategoryDataManager;

import java.util.List;

/**
 * Result listener bound to one CategoryFragment. List<?> makes elements known only as Object, so
 * they need a cast before use.
 */
class CategoryDataCallback implements CategoryDataManager.ResultListener {
    CategoryFragment fragment;

    // Registers the native bodies of this class's methods.
    static {
        fixHelper.fixfunc(new int[]{11852, 11853});
    }

    CategoryDataCallback(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    /** Lists the categories; a failure (null) leaves the list as it is. */
    @Override
    @SuppressWarnings("unchecked")
    public void onDataAvailable(List<?> data, Bundle kwargs) {
        if (data != null) {
            CategoryFragment.getAdapter(fragment).setCategories((List<CategoryItem>) data);
        }
    }

}
