package com.brirenix.headportrait.image.process.filter;

import android.view.View;

import com.ali.fixHelper;

/**
 * Holds the fragment so a filter item click can act on it.
 */
class FilterFragment$2 implements FilterAdapter.ItemClickListener {

    FilterFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{5642, 5643});
    }
    
    FilterFragment$2(FilterFragment p1) {
        this.fragment = p1;
    }
    
    @Override
    public native void onItemClick(View view);
}
