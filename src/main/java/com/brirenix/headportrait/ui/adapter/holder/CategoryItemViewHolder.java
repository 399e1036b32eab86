package com.brirenix.headportrait.ui.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.brirenix.headportrait.model.bean.CategoryItem;
import com.bumptech.glide.RequestManager;

import java.util.List;

public class CategoryItemViewHolder extends RecyclerView.ViewHolder {

    private ImageView cover;
    private ImageView avatar;
    private ImageView frame;
    private ImageView badge;
    private TextView title;
    private TextView subtitle;
    private TextView tag;
    private TextView count;
    /**
     * Exposed through access$2300; stays null until assigned elsewhere.
     */
    private List<CategoryItem> items;

    static {
        // Hot-fix registration for the native methods below.
        fixHelper.fixfunc(new int[]{6390, 6391, 6392, 6393, 6394, 6395});
    }

    static List access$2300(CategoryItemViewHolder holder) {
        return holder.items;
    }

    /**
     * Assigns no view fields; cover, avatar, frame, badge and the text views stay null until set
     * elsewhere.
     */
    public CategoryItemViewHolder(View itemView) {
        super(itemView);
    }

    private native void setupClick(View view, int position);

    private native void loadImage(ImageView imageView, int position, RequestManager glide);

    private native void clearViews();

    public native void setRequestManager(RequestManager requestManager);

    public native void setItems(List<CategoryItem> items);
}
