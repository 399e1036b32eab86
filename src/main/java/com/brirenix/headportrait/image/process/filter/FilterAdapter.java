package com.brirenix.headportrait.image.process.filter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.brirenix.headportrait.R;
import com.brirenix.headportrait.image.process.bean.FilterType;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter {

    private Context context;

    private List<FilterData.FilterItem> items;

    private ItemClickListener listener;

    /**
     * Changed through selectPosition, which the holder click listener reaches via select.
     */
    private int selectedPosition;

    static {
        fixHelper.fixfunc(new int[]{10911, 10912, 10913, 10914, 10915, 10916, 10917, 10918, 10919, 10920, 10921, 10922});
    }

    /**
     * Static accessors let FilterAdapterCellClickListener reach the private listener and
     * selectPosition.
     */
    static ItemClickListener getListener(FilterAdapter adapter) {
        return adapter.listener;
    }

    static void select(FilterAdapter adapter, int pos) {
        adapter.selectPosition(pos);
    }

    /**
     * Only context is set; items and listener are null right after construction.
     */
    public FilterAdapter(Context context) {
        this.context = context;
    }

    private void addItem(FilterData.FilterItem item) {
        items.add(item);
    }

    /** Shows the server's filters; the first is marked chosen, as the picture starts unfiltered. */
    public void setItems(List<FilterType> filters) {
        items = new ArrayList<FilterData.FilterItem>();
        for (FilterType filter : filters) {
            FilterData.FilterItem item = new FilterData.FilterItem();
            item.id = filter.getId();
            item.name = filter.getName();
            item.thumb = filter.getThumb();
            item.selected = items.isEmpty();
            addItem(item);
        }
        selectedPosition = 0;
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /** Moves the mark to the filter at pos. */
    private void selectPosition(int pos) {
        if (pos < 0 || pos >= getItemCount()) {
            return;
        }
        items.get(selectedPosition).selected = false;
        refreshRange(selectedPosition, 1);
        selectedPosition = pos;
        items.get(pos).selected = true;
        refreshRange(pos, 1);
    }

    public void refreshRange(int start, int length) {
        notifyItemRangeChanged(start, length);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFilterViewHolder(parent, viewType);
    }

    public FilterViewHolder createFilterViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_filter, parent, false);
        FilterViewHolder holder = new FilterViewHolder(view);
        holder.thumbnail = (ImageView) view.findViewById(R.id.filter_thumb);
        holder.title = (TextView) view.findViewById(R.id.filter_name);
        holder.checkMark = (ImageView) view.findViewById(R.id.filter_check);
        holder.adapter = this;
        view.setOnClickListener(new FilterAdapterCellClickListener(holder, this));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((FilterViewHolder) holder, position);
    }

    public native int getItemType(int position);

    /** A cell: the filter's picture and name, marked when chosen; its view's tag is the filter id. */
    public void bindItem(FilterViewHolder holder, int position) {
        FilterData.FilterItem item = items.get(position);
        holder.title.setText(item.name);
        holder.checkMark.setVisibility(item.selected ? View.VISIBLE : View.GONE);
        holder.itemView.setTag(item.id);
        Glide.with(context).load(item.thumb).into(holder.thumbnail);
    }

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
