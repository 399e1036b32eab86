package com.brirenix.headportrait.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ali.fixHelper;
import com.brirenix.headportrait.model.bean.ImageBean;
import com.brirenix.headportrait.ui.adapter.holder.ImageViewHolder;
import com.bumptech.glide.RequestManager;

import java.util.List;

public class ImageListAdapter extends RecyclerView.Adapter {

    private RequestManager requestManager;
    /**
     * Stored as given; the constructors do not check for null.
     */
    private OnPositionClickListener clickListener;
    private String category;
    /**
     * Stays null until assigned elsewhere.
     */
    private List<ImageBean> images;

    static {
        // Hot-fix registration for the native methods below.
        fixHelper.fixfunc(new int[]{9585, 9586, 9587, 9588, 9589, 9590, 9591, 9592, 9593, 9594, 9595, 9596});
    }

    /**
     * Exposes the private click listener to nested classes.
     */
    static OnPositionClickListener access$2300(ImageListAdapter adapter) {
        return adapter.clickListener;
    }

    public ImageListAdapter(RequestManager requestManager, OnPositionClickListener listener) {
        this.requestManager = requestManager;
        this.clickListener = listener;
    }

    /**
     * Same as the two-argument constructor plus category; without this constructor, category stays
     * null.
     */
    public ImageListAdapter(RequestManager requestManager, OnPositionClickListener listener, String category) {
        this(requestManager, listener);
        this.category = category;
    }

    private native int getExtraCount();

    @Override
    public native int getItemCount();

    @Override
    public native RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public native void onBindViewHolder(RecyclerView.ViewHolder holder, int position);

    public native void bindImage(ImageViewHolder holder, int position);

    public native void setImages(List<ImageBean> images);

    public native void appendImages(List<ImageBean> images);

    public native ImageViewHolder createImageHolder(ViewGroup parent, int viewType);

    public native int getImageCount();

    public native int getSpanSize(int position);

    /**
     * Reports an int position rather than the item itself.
     */
    public interface OnPositionClickListener {
        void onPositionClick(int position);
    }
}
