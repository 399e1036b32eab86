package com.brirenix.boringcore.holder;

import android.graphics.Bitmap;
import android.view.View;

import android.widget.ImageView;

import com.ali.fixHelper;
import com.brirenix.boringcore.bean.WuliaoItem;
import com.brirenix.boringcore.util.WuliaoShareUtil;
import com.bumptech.glide.Glide;

/**
 * 单帧图Item holder
 */
public class SingleImageHolder extends BaseWuliaoHolder {
    static{fixHelper.fixfunc(new int[]{5161,5162,5163});}

    public SingleImageHolder(View itemView, boolean expanded) {
        super(itemView, expanded);
    }

    /**
     * Overrides a package-private abstract method, so this class must stay in the same package as
     * its base.
     */
    /** The item's first picture (its thumb when it has none), or nothing for a text item. */
    @Override
    View createContentView(WuliaoItem item) {
        String url = item.getImages() != null && !item.getImages().isEmpty() ? item.getImages().get(0).getUrl() : item.getThumb();
        if (url == null) {
            return null;
        }
        ImageView image = new ImageView(itemView.getContext());
        image.setAdjustViewBounds(true);
        image.setScaleType(ImageView.ScaleType.FIT_START);
        Glide.with(itemView.getContext()).load(url).into(image);
        return image;
    }

    /** The row's picture as shown, at most 150px a side (null for a text item). */
    @Override
    Bitmap loadThumbnail() {
        return WuliaoShareUtil.captureView(container);
    }
}
