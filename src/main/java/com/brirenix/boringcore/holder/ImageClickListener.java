package com.brirenix.boringcore.holder;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ali.fixHelper;
import com.brirenix.boringcore.WuliaoImageLoader;
import com.brirenix.boringcore.activity.BoringShowHeadActivity;
import com.brirenix.boringcore.bean.WuliaoItemImage;

import java.util.ArrayList;
import java.util.List;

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

    /**
     * A tap on a still GIF plays it in place (over the still picture, in the same layout params);
     * any other tap, and one on a playing GIF, opens the item's pictures in the viewer at this one.
     */
    @Override
    public void onClick(View v) {
        List<WuliaoItemImage> images = BaseWuliaoHolder.getItem(holder).getImages();
        if (v == view && images.get(index).isGif() && view.getParent() instanceof ViewGroup) {
            ImageView gifView = new ImageView(v.getContext());
            gifView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            gifView.setOnClickListener(this);
            ((ViewGroup) view.getParent()).addView(gifView, params);
            WuliaoImageLoader.loadGif(images.get(index), new GifRequestListener(this, (ImageView) view, gifView), gifView);
            return;
        }
        v.getContext().startActivity(new Intent(v.getContext(), BoringShowHeadActivity.class)
                .putExtra(BoringShowHeadActivity.EXTRA_IMAGES, new ArrayList<WuliaoItemImage>(images))
                .putExtra(BoringShowHeadActivity.EXTRA_POSITION, index));
    }
}
