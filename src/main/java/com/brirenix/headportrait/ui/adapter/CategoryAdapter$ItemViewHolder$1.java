package com.brirenix.headportrait.ui.adapter;

import android.view.View;

import com.ali.fixHelper;

/**
 * Keeps both the holder and the owning adapter; no row position is captured when this handler is
 * created.
 */
class CategoryAdapter$ItemViewHolder$1 implements View.OnClickListener {
    CategoryAdapter adapter;
    CategoryAdapter.ItemViewHolder holder;

    static {
        fixHelper.fixfunc(new int[]{1276, 1277});
    }

    CategoryAdapter$ItemViewHolder$1(CategoryAdapter.ItemViewHolder holder, CategoryAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public native void onClick(View view);
}
