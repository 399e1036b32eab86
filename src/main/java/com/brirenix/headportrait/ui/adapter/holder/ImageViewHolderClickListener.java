/*
 * Click listener for an ImageViewHolder's image that forwards the clicked view to the holder's
 * OnImageClickListener when one is set.
 */
package com.brirenix.headportrait.ui.adapter.holder;

import android.view.View;

import com.ali.fixHelper;

/**
 * Keeps only the holder; no position is captured here.
 */
class ImageViewHolderClickListener implements View.OnClickListener {
    ImageViewHolder holder;

    static {
        fixHelper.fixfunc(new int[]{11073, 11074});
    }

    ImageViewHolderClickListener(ImageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // With no listener set, the click is dropped; the listener is looked up once to test it
        // and again to call it.
        if (ImageViewHolder.getListener(holder) != null) {
            ImageViewHolder.getListener(holder).onImageClick(view);
        }
    }
}
