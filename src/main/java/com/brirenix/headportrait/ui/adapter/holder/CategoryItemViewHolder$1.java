package com.brirenix.headportrait.ui.adapter.holder;

import android.view.View;

import com.ali.fixHelper;

/**
 * Keeps only the holder reference; no position is captured here.
 */
class CategoryItemViewHolder$1 implements View.OnClickListener {
    CategoryItemViewHolder holder;

    static {
        fixHelper.fixfunc(new int[]{58, 59});
    }

    CategoryItemViewHolder$1(CategoryItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public native void onClick(View view);
}
