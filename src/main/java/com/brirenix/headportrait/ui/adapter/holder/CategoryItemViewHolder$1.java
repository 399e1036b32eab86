/*
 * Click handler for one category cell. The cell's tag is its index within the row; it picks that
 * row's category and opens its detail screen through openCategory.
 */
package com.brirenix.headportrait.ui.adapter.holder;

import android.view.View;

import com.ali.fixHelper;
import com.brirenix.headportrait.model.bean.CategoryItem;

class CategoryItemViewHolder$1 implements View.OnClickListener {
    CategoryItemViewHolder holder;

    static {
        fixHelper.fixfunc(new int[]{58, 59});
    }

    CategoryItemViewHolder$1(CategoryItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        CategoryItem item = (CategoryItem) CategoryItemViewHolder.getItems(holder).get((Integer) view.getTag());
        CategoryItemViewHolder.openCategory(view, item);
    }
}
