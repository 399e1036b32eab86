/*
 * Binds one grid cell to a picture in a shared list. bind stores the list and index, clears the
 * previous picture and mark, loads the thumbnail centre-cropped with its referer, and tags the
 * cell with the index for click handling. The RequestManager and the click listener both come from
 * the adapter that creates the holder.
 */
package com.brirenix.headportrait.ui.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.ali.fixHelper;
import com.brirenix.headportrait.R;
import com.brirenix.headportrait.model.bean.ImageBean;
import com.bumptech.glide.RequestManager;
import com.ralmeza.common.util.GlideUrlFactory;

import java.util.List;

public class ImageViewHolder extends RecyclerView.ViewHolder {

    private List<ImageBean> images;
    private int position;
    private OnImageClickListener listener;
    private ImageView thumb;
    private ImageView image;
    private ImageView mark;

    static {
        // Hot-fix registration for the native methods below.
        fixHelper.fixfunc(new int[]{5770, 5771, 5772, 5773, 5774, 5775, 5776});
    }

    static OnImageClickListener getListener(ImageViewHolder holder) {
        return holder.listener;
    }

    /**
     * Finds the cell's views: its placeholder, picture and mark.
     */
    public ImageViewHolder(View itemView) {
        super(itemView);
        thumb = (ImageView) itemView.findViewById(R.id.thumb);
        image = (ImageView) itemView.findViewById(R.id.image);
        mark = (ImageView) itemView.findViewById(R.id.mark);
    }

    private RequestManager requestManager;

    /** The position goes into the view's tag, for the adapter's click listener. */
    private void setupClick(View view, int position) {
        // The adapters' click listeners read this tag to learn the picture's index.
        view.setTag(R.id.image_position, position);
        view.setOnClickListener(new ImageViewHolderClickListener(this));
    }

    /** The picture's thumbnail, with its referer. */
    private void loadImage(ImageView imageView, int position, RequestManager requestManager) {
        ImageBean bean = images.get(position);
        // Without a RequestManager or a thumbnail URL nothing loads and the cell stays empty.
        if (requestManager != null && bean.getThumbURL() != null) {
            requestManager.load(GlideUrlFactory.buildUrlWithReferer(bean.getThumbURL(), bean.getThumbRefer()))
                    .centerCrop().into(imageView);
        }
    }

    private void clearViews() {
        // Runs before each load so a recycled cell does not keep showing the previous picture.
        image.setImageDrawable(null);
        mark.setVisibility(View.GONE);
    }

    public void setListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    public void setRequestManager(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public void bind(List<ImageBean> images, int position) {
        // The list is kept, not copied, so the index refers to the adapter's current list.
        this.images = images;
        this.position = position;
        clearViews();
        loadImage(image, position, requestManager);
        setupClick(itemView, position);
    }

    public interface OnImageClickListener {
        void onImageClick(View view);
    }
}
