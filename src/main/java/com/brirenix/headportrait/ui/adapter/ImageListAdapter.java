/*
 * Keeps its own list of pictures, filled by setImages (a copy) or grown by appendImages, and binds
 * each ImageViewHolder to that list with the picture's index. Every holder shares the adapter's
 * RequestManager and an ImageListAdapter$1, which turns a tap into onPositionClick with the index
 * saved in the cell's tag. No rows come ahead of the pictures, so adapter positions and list
 * indexes are the same.
 */
package com.brirenix.headportrait.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ali.fixHelper;
import com.brirenix.headportrait.R;
import com.brirenix.headportrait.model.bean.ImageBean;
import com.brirenix.headportrait.ui.adapter.holder.ImageViewHolder;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of pictures, one ImageViewHolder each; a click reports the picture's position.
 */
public class ImageListAdapter extends RecyclerView.Adapter {

    private RequestManager requestManager;
    private OnPositionClickListener clickListener;
    private String category;
    private List<ImageBean> images;

    static {
        // Hot-fix registration for the native methods below.
        fixHelper.fixfunc(new int[]{9585, 9586, 9587, 9588, 9589, 9590, 9591, 9592, 9593, 9594, 9595, 9596});
    }

    static OnPositionClickListener getClickListener(ImageListAdapter adapter) {
        return adapter.clickListener;
    }

    public ImageListAdapter(RequestManager requestManager, OnPositionClickListener listener) {
        this.requestManager = requestManager;
        this.clickListener = listener;
    }

    public ImageListAdapter(RequestManager requestManager, OnPositionClickListener listener, String category) {
        this(requestManager, listener);
        this.category = category;
    }

    /** Cells before the pictures: none. */
    private int getExtraCount() {
        return 0;
    }

    @Override
    public int getItemCount() {
        // Zero before any setImages or appendImages.
        return getExtraCount() + getImageCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createImageHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindImage((ImageViewHolder) holder, position);
    }

    public void bindImage(ImageViewHolder holder, int position) {
        // The list itself and the index are passed, and the holder keeps both.
        holder.bind(images, position - getExtraCount());
    }

    public void setImages(List<ImageBean> images) {
        this.images = new ArrayList<ImageBean>(images);
        notifyDataSetChanged();
    }

    public void appendImages(List<ImageBean> images) {
        // Counted before adding, so it is the first new position: with 20 pictures, appending 10
        // inserts positions 20 to 29.
        int start = getItemCount();
        if (this.images == null) {
            this.images = new ArrayList<ImageBean>();
        }
        this.images.addAll(images);
        // A range insert instead of a full redraw keeps the rows already shown in place.
        notifyItemRangeInserted(start, images.size());
    }

    public ImageViewHolder createImageHolder(ViewGroup parent, int viewType) {
        ImageViewHolder holder = new ImageViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false));
        holder.setRequestManager(requestManager);
        holder.setListener(new ImageListAdapter$1(this));
        return holder;
    }

    public int getImageCount() {
        return images == null ? 0 : images.size();
    }

    /** The pictures shown, in their order. */
    public List<ImageBean> getImages() {
        // Before any pictures are set, this is a new empty list that the adapter does not keep;
        // otherwise it is the live list.
        return images == null ? new ArrayList<ImageBean>() : images;
    }

    public int getSpanSize(int position) {
        // Every cell takes one span.
        return 1;
    }

    public interface OnPositionClickListener {
        void onPositionClick(int position);
    }
}
