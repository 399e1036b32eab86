package com.brirenix.headportrait.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.ali.fixHelper;
import com.brirenix.headportrait.ui.activity.MoreImageActivity;

/**
 * Captures only the adapter; unlike WuliaoGridItemClickListener, it keeps no row position.
 */
class WuliaoGridAdapter$1 implements View.OnClickListener {
    WuliaoGridAdapter adapter;

    static {
        fixHelper.fixfunc(new int[]{7212, 7213});
    }

    WuliaoGridAdapter$1(WuliaoGridAdapter adapter) {
        this.adapter = adapter;
    }

    /** "More" of the hot heads: all heads, page by page. */
    @Override
    public void onClick(View view) {
        view.getContext().startActivity(new Intent(view.getContext(), MoreImageActivity.class));
    }
}
