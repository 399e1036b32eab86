package com.brirenix.headportrait.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ali.fixHelper;
import com.brirenix.boringcore.bean.WuliaoItem;
import com.brirenix.boringcore.holder.VideoHolder;
import com.brirenix.headportrait.model.bean.CategoryItem;
import com.brirenix.headportrait.model.bean.ImageBean;
import com.ralmeza.common.share.ShareApi;
import com.bumptech.glide.RequestManager;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Combines categories, images and wuliao items in one grid; all three lists start null until a
 * setter runs.
 */
public class WuliaoGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private RequestManager requestManager;
    private OnWuliaoActionListener listener;
    private ShareApi loader;

    /**
     * Weak, so the adapter does not keep a VideoHolder alive; get() may return null.
     */
    private WeakReference<VideoHolder> callbackRef;

    private List<CategoryItem> categories;
    private List<ImageBean> images;
    private List<WuliaoItem> wuliaoItems;

    /**
     * Neither click listener is set by the constructor, so both stay null unless assigned
     * elsewhere.
     */
    private View.OnClickListener moreClickListener;
    private View.OnClickListener addClickListener;

    static {
        // Hot-fix registration for the native methods below.
        fixHelper.fixfunc(new int[]{9651, 9652, 9653, 9654, 9655, 9656, 9657, 9658, 9659, 9660, 9661, 9662, 9663, 9664,
                9665, 9666, 9667});
    }

    static OnWuliaoActionListener access$2300(WuliaoGridAdapter adapter) {
        return adapter.listener;
    }

    /**
     * Assigns callbackRef and returns the same reference, so the assignment can be used as an
     * expression.
     */
    static WeakReference access$3300(WuliaoGridAdapter adapter, WeakReference reference) {
        adapter.callbackRef = reference;
        return reference;
    }

    /**
     * Returns the live list rather than a copy, so changes made through it affect the adapter.
     */
    static List access$3400(WuliaoGridAdapter adapter) {
        return adapter.wuliaoItems;
    }

    public WuliaoGridAdapter(RequestManager requestManager, OnWuliaoActionListener listener, ShareApi loader) {
        this.requestManager = requestManager;
        this.listener = listener;
        this.loader = loader;
    }

    private native int countHeaders();

    @Override
    public native int getItemCount();

    @Override
    public native int getItemViewType(int position);

    @Override
    public native RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public native void onBindViewHolder(RecyclerView.ViewHolder holder, int position);

    public native void setCategories(List<CategoryItem> categories);

    public native void updateWuliao(List<WuliaoItem> wuliaoItems, boolean appendToEnd);

    public native void setImages(List<ImageBean> images);

    public native void appendImages(List<ImageBean> images);

    public native int getImageCount();

    public native int getSpanSize(int position);

    public native void setWuliaoItems(List<WuliaoItem> wuliaoItems);

    public native int getWuliaoCount();

    public native int getLayoutType(int position);

    public native void clearItems();

    public native void refreshItems();

    /**
     * onTagClick passes the tag together with an int action code.
     */
    public interface OnWuliaoActionListener {
        void onWuliaoClick(WuliaoItem wuliaoItem);

        void onTagClick(String tag, int action);
    }
}
