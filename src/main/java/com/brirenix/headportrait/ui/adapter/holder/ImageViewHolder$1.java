package com.brirenix.headportrait.ui.adapter.holder;

import android.view.View;

import com.ali.fixHelper;

/**
 * Keeps only the holder; no position is captured here.
 */
class ImageViewHolder$1 implements View.OnClickListener {
    ImageViewHolder holder;

    static {
        fixHelper.fixfunc(new int[]{11073, 11074});
    }

    ImageViewHolder$1(ImageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        ImageViewHolder.OnImageClickListener listener = ImageViewHolder.access$2300(holder);
        if (listener != null) {
            listener.onImageClick(view);
        }
    }
}
