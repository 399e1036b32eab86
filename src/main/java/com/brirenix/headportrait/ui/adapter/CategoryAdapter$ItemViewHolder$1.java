/*
 * Click handler for one CategoryAdapter row. It looks up the holder's adapter position at tap
 * time, so a recycled row reports the category it shows now.
 */
package com.brirenix.headportrait.ui.adapter;

import android.view.View;

import com.ali.fixHelper;
import com.brirenix.headportrait.model.bean.CategoryItem;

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

    /** Reports the row's category when the adapter is selectable and has a listener. */
    @Override
    public void onClick(View view) {
        // getAdapterPosition gives -1 while the row has no position, and getCategory turns that
        // into null, so the tap is dropped.
        CategoryItem item = adapter.getCategory(holder.getAdapterPosition());
        if (item != null && CategoryAdapter.isSelectable(adapter) && CategoryAdapter.getItemClickListener(adapter) != null) {
            CategoryAdapter.getItemClickListener(adapter).onItemClick(adapter.context, item);
        }
    }
}
