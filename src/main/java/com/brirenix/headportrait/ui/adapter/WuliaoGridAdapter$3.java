package com.brirenix.headportrait.ui.adapter;

import android.view.View;

import com.ali.fixHelper;
import com.brirenix.headportrait.ui.adapter.holder.ImageViewHolder;

/**
 * Receives only the clicked View, so any position has to come from that view or from the adapter.
 */
class WuliaoGridAdapter$3 implements ImageViewHolder.OnImageClickListener {
    WuliaoGridAdapter adapter;

    static {
        fixHelper.fixfunc(new int[]{7309, 7310});
    }

    WuliaoGridAdapter$3(WuliaoGridAdapter adapter) {
        this.adapter = adapter;
    }

    /** The image's view carries its position among the images as its tag. */
    @Override
    public void onImageClick(View view) {
        WuliaoGridAdapter.access$2300(adapter).onImageClick((Integer) view.getTag());
    }
}
