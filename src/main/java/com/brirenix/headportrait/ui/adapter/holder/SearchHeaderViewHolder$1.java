package com.brirenix.headportrait.ui.adapter.holder;

import android.view.View;

import com.ali.fixHelper;

/**
 * The first of two header click handlers; it keeps only the holder.
 */
class SearchHeaderViewHolder$1 implements View.OnClickListener {
    SearchHeaderViewHolder holder;

    static {
        fixHelper.fixfunc(new int[]{10264, 10265});
    }

    SearchHeaderViewHolder$1(SearchHeaderViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public native void onClick(View view);
}
