package com.brirenix.headportrait.ui.adapter;

import android.view.View;

import com.ali.fixHelper;
import com.brirenix.headportrait.ui.adapter.holder.ImageViewHolder;

/**
 * Receives only the clicked View; the adapter reference is its only other state.
 */
class ImageListAdapter$1 implements ImageViewHolder.OnImageClickListener {
    ImageListAdapter adapter;

    static {
        fixHelper.fixfunc(new int[]{8130, 8131});
    }

    ImageListAdapter$1(ImageListAdapter adapter) {
        this.adapter = adapter;
    }

    /** The view's tag is the picture's position. */
    @Override
    public void onImageClick(View view) {
        ImageListAdapter.access$2300(adapter).onPositionClick((Integer) view.getTag());
    }
}
