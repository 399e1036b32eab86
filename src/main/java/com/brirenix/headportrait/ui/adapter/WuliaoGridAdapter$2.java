package com.brirenix.headportrait.ui.adapter;

import android.view.View;

import com.ali.fixHelper;

/**
 * Captures only the adapter and no row position, like WuliaoGridAdapter$1.
 */
class WuliaoGridAdapter$2 implements View.OnClickListener {
    WuliaoGridAdapter adapter;

    static {
        fixHelper.fixfunc(new int[]{7262, 7263});
    }

    WuliaoGridAdapter$2(WuliaoGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public native void onClick(View view);
}
