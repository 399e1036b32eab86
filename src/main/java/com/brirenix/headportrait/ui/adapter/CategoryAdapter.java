/*
 * Shows a list of categories, each row with its name and an icon loaded through Glide, and reports
 * a tapped row's category to a listener. setCategories copies the given list and redraws. Each
 * ItemViewHolder attaches a CategoryAdapter$ItemViewHolder$1 that resolves the tapped position
 * through getCategory. That handler reads selectable and the listener through the static accessors
 * at tap time, so setSelectable and setOnItemClickListener affect rows already on screen without a
 * redraw.
 */
package com.brirenix.headportrait.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.brirenix.headportrait.R;
import com.brirenix.headportrait.model.bean.CategoryItem;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for the Glide loads and passed to the listener on each tap.
     */
    Context context;
    List<CategoryItem> categoryItems;
    private OnCategoryClickListener itemClickListener;
    private boolean selectable;

    static {
        // Hot-fix registration for the native methods below.
        fixHelper.fixfunc(new int[]{9204, 9205, 9206, 9207, 9208, 9209, 9210, 9211, 9212, 9213, 9214});
    }

    /**
     * Read by the row click handler, which is a separate class.
     */
    static boolean isSelectable(CategoryAdapter adapter) {
        return adapter.selectable;
    }

    static OnCategoryClickListener getItemClickListener(CategoryAdapter adapter) {
        return adapter.itemClickListener;
    }

    public CategoryAdapter(Context context, boolean selectable) {
        this.context = context;
        this.selectable = selectable;
    }

    private native int measureTextWidth(TextView textView, String text);

    private native String formatLabels(List<String> labels, TextView labelsTextView, int maxLines);

    /** Rows before the categories: none. */
    private int getHeaderCount() {
        return 0;
    }

    @Override
    public int getItemCount() {
        // Before any setCategories the list is null, so the count is 0 + 0 rather than a failure.
        return getHeaderCount() + (categoryItems == null ? 0 : categoryItems.size());
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false));
    }

    /** A row: the category's name and its icon. */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only reached when getItemCount is non-zero, so categoryItems is set; with no header rows
        // the position is the list index.
        CategoryItem item = categoryItems.get(position - getHeaderCount());
        ItemViewHolder row = (ItemViewHolder) holder;
        row.title.setText(item.getItemName());
        Glide.with(context).load(item.getIcon()).into(row.icon);
    }

    public void setOnItemClickListener(OnCategoryClickListener listener) {
        itemClickListener = listener;
    }

    public void setCategories(List<CategoryItem> categories) {
        // A copy, so later changes to the caller's list do not reach the adapter without another
        // setCategories.
        categoryItems = new ArrayList<CategoryItem>(categories);
        notifyDataSetChanged();
    }

    /** Whether a tap on a row reports its category. */
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    /** The category shown at this adapter position, null for another row. */
    CategoryItem getCategory(int position) {
        int index = position - getHeaderCount();
        // With 5 categories, positions 0..4 map to them, while 5 or -1 give null.
        return categoryItems == null || index < 0 || index >= categoryItems.size() ? null : categoryItems.get(index);
    }

    public interface OnCategoryClickListener {
        void onItemClick(Context context, CategoryItem categoryItem);
    }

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
            icon = (ImageView) itemView.findViewById(R.id.icon);
            title = (TextView) itemView.findViewById(R.id.title);
            // One listener per holder, created once; it reads the position on each tap instead of
            // storing it.
            adapter = CategoryAdapter.this;
            itemView.setOnClickListener(new CategoryAdapter$ItemViewHolder$1(this, adapter));
        }
    }
}
