package com.brirenix.headportrait.ui.adapter;

import android.view.View;

import com.ali.fixHelper;
import com.brirenix.boringcore.bean.WuliaoItem;

class WuliaoGridItemClickListener implements View.OnClickListener {
    /**
     * Fixed when the listener is created; if rows shift afterwards, it can refer to a different
     * item.
     */
    int position;
    WuliaoGridAdapter adapter;

    static {
        fixHelper.fixfunc(new int[]{6435, 6436});
    }

    WuliaoGridItemClickListener(WuliaoGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        WuliaoGridAdapter.getListener(adapter).onWuliaoClick((WuliaoItem) WuliaoGridAdapter.getWuliaoItems(adapter).get(position));
    }
}
