package com.brirenix.boringcore.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;

import com.ali.fixHelper;
import com.brirenix.boringcore.bean.WuliaoItem;
import com.brirenix.boringcore.bean.WuliaoItemImage;
import com.brirenix.boringcore.view.GifImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 多帧图Item holder
 */
public class MultiImageHolder extends BaseWuliaoHolder implements View.OnClickListener {
    static{fixHelper.fixfunc(new int[]{5286,5287,5288,5289,5290,5291,5292,5293,5294,5295});}

    GifImageView[] imageViews;
    private List<WuliaoItemImage> images;
    private ArrayList<String> imageUrls;
    private int imageCount;

    public MultiImageHolder(View itemView, boolean expanded) {
        super(itemView, expanded);
    }

    @Override
    native View createContentView(WuliaoItem item);

    @Override
    native Bitmap loadThumbnail();

    /**
     * Shadows rather than overrides the base buildLayoutParams, because that one is private and
     * takes only a view.
     */
    private native RelativeLayout.LayoutParams buildLayoutParams(View contentView, boolean expanded);

    private native void setupImage(Context context, int i, int viewId, View anchor);

    private native void layoutImage(View imageView, int index);

    private native void setImageSize(View imageView, int width, int height);

    private native RelativeLayout.LayoutParams buildImageParams(View image, int index);

    private native RelativeLayout.LayoutParams buildSpacingParams(View spacing, int index);

    /**
     * The holder itself is the click listener, so one instance can serve clicks from several child
     * views; onClick receives the clicked view.
     */
    @Override
    public native void onClick(View v);
}
