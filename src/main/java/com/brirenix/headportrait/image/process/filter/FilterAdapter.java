package com.brirenix.headportrait.image.process.filter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.brirenix.headportrait.image.process.bean.FilterType;

import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter {

    private Context context;

    private List<FilterData.FilterItem> items;

    private ItemClickListener listener;

    /**
     * Changed through selectPosition, which the holder click listener reaches via access$3300.
     */
    private int selectedPosition;

    static {
        fixHelper.fixfunc(new int[]{10911, 10912, 10913, 10914, 10915, 10916, 10917, 10918, 10919, 10920, 10921, 10922});
    }

    /**
     * Static accessors let FilterAdapter$FilterViewHolder$1 reach the private listener and
     * selectPosition.
     */
    static ItemClickListener access$2300(FilterAdapter adapter) {
        return adapter.listener;
    }

    static void access$3300(FilterAdapter adapter, int pos) {
        adapter.selectPosition(pos);
    }

    /**
     * Only context is set; items and listener are null right after construction.
     */
    public FilterAdapter(Context context) {
        this.context = context;
    }

    private native void addItem(FilterData.FilterItem item);

    public native void setItems(List<FilterType> filters);

    public native void setItemClickListener(ItemClickListener listener);
    
    private native void selectPosition(int pos);

    public native void refreshRange(int start, int length);

    @Override
    public native int getItemCount();

    @Override
    public native RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    public native FilterViewHolder createFilterViewHolder(ViewGroup parent, int viewType);

    @Override
    public native void onBindViewHolder(RecyclerView.ViewHolder holder, int position);

    public native int getItemType(int position);

    public native void bindItem(FilterViewHolder holder, int position);

    /**
     * Non-static inner class, so each holder also keeps its enclosing adapter; the adapter field
     * is not set by the constructor.
     */
    public class FilterViewHolder extends RecyclerView.ViewHolder {

        FilterAdapter adapter;

        static {
            fixHelper.fixfunc(new int[]{4960, 1});
        }

        public FilterViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * These view fields are not assigned in the constructor and are null after construction.
         */
        public ImageView thumbnail;
        public TextView title;
        public ImageView checkMark;
    }

    public interface ItemClickListener {
        void onItemClick(View view);
    }
}
