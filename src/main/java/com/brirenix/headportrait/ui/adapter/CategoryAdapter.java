package com.brirenix.headportrait.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.brirenix.headportrait.model.bean.CategoryItem;

import java.util.List;

/**
 * The constructor stores only context and selectable; categoryItems and itemClickListener stay
 * null until assigned elsewhere.
 */
public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    List<CategoryItem> categoryItems;
    private OnCategoryClickListener itemClickListener;
    private boolean selectable;

    static {
        // Hot-fix registration for the native methods below.
        fixHelper.fixfunc(new int[]{9204, 9205, 9206, 9207, 9208, 9209, 9210, 9211, 9212, 9213, 9214});
    }

    /**
     * Static accessors let nested classes read private state; this one returns the selectable flag
     * as it currently stands.
     */
    static boolean access$2300(CategoryAdapter adapter) {
        return adapter.selectable;
    }

    /**
     * Can return null when no listener has been assigned.
     */
    static OnCategoryClickListener access$3300(CategoryAdapter adapter) {
        return adapter.itemClickListener;
    }

    public CategoryAdapter(Context context, boolean selectable) {
        this.context = context;
        this.selectable = selectable;
    }

    private native int measureTextWidth(TextView textView, String text);

    private native String formatLabels(List<String> labels, TextView labelsTextView, int maxLines);

    private native int getHeaderCount();

    @Override
    public native int getItemCount();

    @Override
    public native int getItemViewType(int position);

    @Override
    public native RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public native void onBindViewHolder(RecyclerView.ViewHolder holder, int position);

    public native void setOnItemClickListener(OnCategoryClickListener listener);

    public native void setCategories(List<CategoryItem> categories);

    public native void setSelectable(boolean selectable);

    /**
     * The callback gets the adapter's context together with the clicked item.
     */
    public interface OnCategoryClickListener {
        void onItemClick(Context context, CategoryItem categoryItem);
    }

    /**
     * The constructor passes only itemView to the base class; icon, title, subtitle and adapter
     * stay null until set elsewhere.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;
        public TextView subtitle;
        CategoryAdapter adapter;

        static {
            fixHelper.fixfunc(new int[]{10582, 1});
        }

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
