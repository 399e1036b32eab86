package com.brirenix.headportrait.ui.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.ali.fixHelper;
import com.brirenix.headportrait.model.bean.ImageBean;
import com.bumptech.glide.RequestManager;

import java.util.List;

public class ImageViewHolder extends RecyclerView.ViewHolder {

    private List<ImageBean> images;
    /**
     * Defaults to 0 until a value is assigned.
     */
    private int position;
    private OnImageClickListener listener;
    private ImageView thumb;
    private ImageView image;
    private ImageView mark;

    static {
        // Hot-fix registration for the native methods below.
        fixHelper.fixfunc(new int[]{5770, 5771, 5772, 5773, 5774, 5775, 5776});
    }

    /**
     * Exposes the private listener to nested classes; it is null when none has been assigned.
     */
    static OnImageClickListener access$2300(ImageViewHolder holder) {
        return holder.listener;
    }

    /**
     * Assigns no view fields; thumb, image and mark stay null until set elsewhere.
     */
    public ImageViewHolder(View itemView) {
        super(itemView);
    }

    private native void setupClick(View view, int position);

    private native void loadImage(ImageView imageView, int position, RequestManager requestManager);

    private native void clearViews();

    public native void setListener(OnImageClickListener listener);

    public native void setRequestManager(RequestManager requestManager);

    public native void bind(List<ImageBean> images, int position);

    /**
     * Callers get only the clicked View, not its position.
     */
    public interface OnImageClickListener {
        void onImageClick(View view);
    }
}
