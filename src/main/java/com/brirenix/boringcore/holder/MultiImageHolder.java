/*
 * Fills a feed row with a grid of the item's pictures. createContentView caps the count, builds
 * one GifImageView per picture inside a new RelativeLayout, places each cell relative to earlier
 * cells by view id, and starts each load. Every cell's click comes back to this holder, which
 * finds the cell's index and hands the tap to a new ImageClickListener. loadThumbnail captures the
 * first cell for the picture shares.
 */
package com.brirenix.boringcore.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;

import com.ali.fixHelper;
import com.brirenix.boringcore.util.WuliaoShareUtil;
import com.brirenix.boringcore.WuliaoImageLoader;
import com.brirenix.boringcore.bean.WuliaoItem;
import com.brirenix.boringcore.bean.WuliaoItemImage;
import com.brirenix.boringcore.util.DisplayUtils;
import com.brirenix.boringcore.view.GifImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 多帧图Item holder
 * <p>The item's pictures (at most MAX_IMAGES) in a grid of COLUMNS; a tap on one goes to an
 * ImageClickListener with its index.
 */
public class MultiImageHolder extends BaseWuliaoHolder implements View.OnClickListener {
    static{fixHelper.fixfunc(new int[]{5286,5287,5288,5289,5290,5291,5292,5293,5294,5295});}

    /**
     * Grid width in cells; it decides both the row breaks and the lookup of the cell above in
     * buildImageParams.
     */
    static final int COLUMNS = 3;
    /**
     * Pictures past this count are not shown, though imageUrls still lists every picture.
     */
    static final int MAX_IMAGES = 9;
    /**
     * Cell side in dp; it is converted to pixels for each view.
     */
    static final int CELL_DP = 96;
    static final int SPACING_DP = 4;

    GifImageView[] imageViews;
    private List<WuliaoItemImage> images;
    private ArrayList<String> imageUrls;
    /**
     * Number of cells actually built; onClick and loadThumbnail stay within it.
     */
    private int imageCount;

    public MultiImageHolder(View itemView, boolean expanded) {
        super(itemView, expanded);
    }

    @Override
    View createContentView(WuliaoItem item) {
        images = item.getImages();
        // Example: 12 pictures give 9 cells, and 2 pictures give 2.
        imageCount = Math.min(images.size(), MAX_IMAGES);
        imageUrls = new ArrayList<String>();
        for (WuliaoItemImage image : images) {
            imageUrls.add(image.getUrl());
        }
        // Sized to imageCount so that setupImage can store each view before buildImageParams looks
        // up earlier ones.
        imageViews = new GifImageView[imageCount];
        RelativeLayout grid = new RelativeLayout(itemView.getContext());
        for (int i = 0; i < imageCount; i++) {
            // Cells are built in index order because the params for cell i refer to cells i-1 and
            // i-COLUMNS, which must already have ids.
            setupImage(itemView.getContext(), i, DisplayUtils.nextId(), grid);
        }
        return grid;
    }

    /** The row's first picture as shown, for the picture shares of the row menu. */
    @Override
    Bitmap loadThumbnail() {
        // With no pictures there is no cell to capture, so this returns null.
        return imageCount == 0 ? null : WuliaoShareUtil.captureView(imageViews[0]);
    }

    private native RelativeLayout.LayoutParams buildLayoutParams(View contentView, boolean expanded);

    /** Adds picture i to the grid (anchor) and loads it. */
    private void setupImage(Context context, int i, int viewId, View anchor) {
        GifImageView image = new GifImageView(context);
        // The id must be set before later cells refer to it in their RIGHT_OF and BELOW rules.
        image.setId(viewId);
        image.setGif(images.get(i).isGif());
        imageViews[i] = image;
        ((RelativeLayout) anchor).addView(image, buildImageParams(image, i));
        WuliaoImageLoader.loadImage(images.get(i), image, true);
        // The holder is the listener, not the view, so a single onClick maps any cell back to its
        // index.
        image.setOnClickListener(this);
    }

    private native void layoutImage(View imageView, int index);

    private native void setImageSize(View imageView, int width, int height);

    /** A square cell: right of the one before in its row, below the one above. */
    private RelativeLayout.LayoutParams buildImageParams(View image, int index) {
        int size = DisplayUtils.dpToPx(CELL_DP, image.getResources());
        int spacing = DisplayUtils.dpToPx(SPACING_DP, image.getResources());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        // Example: index 4 is column 1 of row 1, so it goes right of cell 3 and below cell 1, with
        // a gap on both sides; index 0 gets no rules and sits at the top left.
        if (index % COLUMNS > 0) {
            params.addRule(RelativeLayout.RIGHT_OF, imageViews[index - 1].getId());
            params.leftMargin = spacing;
        }
        if (index >= COLUMNS) {
            params.addRule(RelativeLayout.BELOW, imageViews[index - COLUMNS].getId());
            params.topMargin = spacing;
        }
        return params;
    }

    private native RelativeLayout.LayoutParams buildSpacingParams(View spacing, int index);

    @Override
    public void onClick(View v) {
        for (int i = 0; i < imageCount; i++) {
            // Matches by identity; a view that is not one of the current cells is ignored.
            if (imageViews[i] == v) {
                new ImageClickListener(this, i, imageCount, v, (RelativeLayout.LayoutParams) v.getLayoutParams()).onClick(v);
            }
        }
    }
}
