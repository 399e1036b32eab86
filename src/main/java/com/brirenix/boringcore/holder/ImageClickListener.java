package com.brirenix.boringcore.holder;

import android.view.View;
import android.widget.RelativeLayout;

import com.ali.fixHelper;

/**
 * index and total are ints copied at construction and keep those values. view and params are
 * shared references.
 */
class ImageClickListener implements View.OnClickListener {
    static{fixHelper.fixfunc(new int[]{6508,6509});}

    MultiImageHolder holder;
    int index;
    View view;
    RelativeLayout.LayoutParams params;
    int total;

    ImageClickListener(MultiImageHolder holder, int index, int total, View view, RelativeLayout.LayoutParams params) {
        this.holder = holder;
        this.index = index;
        this.total = total;
        this.view = view;
        this.params = params;
    }

    @Override
    public native void onClick(View v);
}
