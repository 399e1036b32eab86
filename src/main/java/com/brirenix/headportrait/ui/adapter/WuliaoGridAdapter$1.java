package com.brirenix.headportrait.ui.adapter;

import android.view.View;

import com.ali.fixHelper;

/**
 * Captures only the adapter; unlike WuliaoGridAdapter$4, it keeps no row position.
 */
class WuliaoGridAdapter$1 implements View.OnClickListener {
    WuliaoGridAdapter adapter;

    static {
        fixHelper.fixfunc(new int[]{7212, 7213});
    }

    WuliaoGridAdapter$1(WuliaoGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public native void onClick(View view);
}
