/*
 * Click handler for the search header's container. It starts SearchActivity with the Context the
 * holder was built with, which WuliaoGridAdapter passes as the parent's context.
 */
package com.brirenix.headportrait.ui.adapter.holder;

import android.view.View;

import android.content.Context;
import android.content.Intent;

import com.ali.fixHelper;
import com.brirenix.headportrait.ui.activity.SearchActivity;

class SearchHeaderViewHolder$1 implements View.OnClickListener {
    SearchHeaderViewHolder holder;

    static {
        fixHelper.fixfunc(new int[]{10264, 10265});
    }

    SearchHeaderViewHolder$1(SearchHeaderViewHolder holder) {
        this.holder = holder;
    }

    /** Opens the search page. */
    @Override
    public void onClick(View view) {
        Context context = SearchHeaderViewHolder.getContext(holder);
        context.startActivity(new Intent(context, SearchActivity.class));
    }
}
