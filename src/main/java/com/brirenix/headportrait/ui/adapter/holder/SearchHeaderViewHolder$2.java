package com.brirenix.headportrait.ui.adapter.holder;

import android.view.View;

import com.ali.fixHelper;

/**
 * The second header click handler, which, like $1, has no state beyond the holder.
 */
class SearchHeaderViewHolder$2 implements View.OnClickListener {
    SearchHeaderViewHolder holder;

    static {
        fixHelper.fixfunc(new int[]{10310, 10311});
    }

    SearchHeaderViewHolder$2(SearchHeaderViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public native void onClick(View view);
}
