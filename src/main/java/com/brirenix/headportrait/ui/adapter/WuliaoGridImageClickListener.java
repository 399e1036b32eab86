/*
 * Click handler that WuliaoGridAdapter gives each image cell. It passes the index that
 * ImageViewHolder.bind stored in the view's tag to the adapter's listener as onImageClick.
 */
package com.brirenix.headportrait.ui.adapter;

import android.view.View;

import com.ali.fixHelper;
import com.brirenix.headportrait.R;
import com.brirenix.headportrait.ui.adapter.holder.ImageViewHolder;

class WuliaoGridImageClickListener implements ImageViewHolder.OnImageClickListener {
    WuliaoGridAdapter adapter;

    static {
        fixHelper.fixfunc(new int[]{7309, 7310});
    }

    WuliaoGridImageClickListener(WuliaoGridAdapter adapter) {
        this.adapter = adapter;
    }

    /** The image's view carries its position among the images under R.id.image_position. */
    @Override
    public void onImageClick(View view) {
        // The listener is read from the adapter on each tap.
        WuliaoGridAdapter.getListener(adapter).onImageClick((Integer) view.getTag(R.id.image_position));
    }
}
