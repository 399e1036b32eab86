package com.brirenix.headportrait.ui.adapter.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ali.fixHelper;
import com.brirenix.headportrait.ui.activity.SearchActivity;

/**
 * The second header click handler, which, like SearchHeaderViewHolderClickListener, has no state beyond the holder.
 */
class SearchHeaderViewHolder$2 implements View.OnClickListener {
    SearchHeaderViewHolder holder;

    static {
        fixHelper.fixfunc(new int[]{10310, 10311});
    }

    SearchHeaderViewHolder$2(SearchHeaderViewHolder holder) {
        this.holder = holder;
    }

    /** The search bar: opens the search page. */
    @Override
    public void onClick(View view) {
        Context context = SearchHeaderViewHolder.getContext(holder);
        context.startActivity(new Intent(context, SearchActivity.class));
    }
}
