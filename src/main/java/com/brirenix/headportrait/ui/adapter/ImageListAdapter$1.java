/*
 * Click handler that ImageListAdapter gives each ImageViewHolder. It takes the position that
 * ImageViewHolder.bind stored in the view's tag under R.id.image_position and passes it to the
 * adapter's listener.
 */
package com.brirenix.headportrait.ui.adapter;

import android.view.View;

import com.ali.fixHelper;
import com.brirenix.headportrait.R;
import com.brirenix.headportrait.ui.adapter.holder.ImageViewHolder;

class ImageListAdapter$1 implements ImageViewHolder.OnImageClickListener {
    ImageListAdapter adapter;

    static {
        fixHelper.fixfunc(new int[]{8130, 8131});
    }

    ImageListAdapter$1(ImageListAdapter adapter) {
        this.adapter = adapter;
    }

    /** The cell's position is in its tag. */
    @Override
    public void onImageClick(View view) {
        Object position = view.getTag(R.id.image_position);
        // A missing or non-Integer tag, or no listener, drops the tap.
        if (position instanceof Integer && ImageListAdapter.getClickListener(adapter) != null) {
            ImageListAdapter.getClickListener(adapter).onPositionClick((Integer) position);
        }
    }
}
