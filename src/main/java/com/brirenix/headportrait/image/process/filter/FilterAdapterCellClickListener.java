package com.brirenix.headportrait.image.process.filter;

import android.view.View;

import com.ali.fixHelper;

/**
 * Tied to one holder and its adapter, keeping both strongly reachable.
 */
class FilterAdapterCellClickListener implements View.OnClickListener {

    FilterAdapter adapter;
    FilterAdapter.FilterViewHolder holder;

    static {
        fixHelper.fixfunc(new int[]{3270, 3271});
    }
    
    /**
     * Argument order is holder first, then adapter.
     */
    FilterAdapterCellClickListener(FilterAdapter.FilterViewHolder p1, FilterAdapter p2) {
        this.holder = p1;
        this.adapter = p2;
    }
    
    /** Marks the cell's filter and reports the cell. */
    @Override
    public void onClick(View v) {
        FilterAdapter.select(adapter, holder.getAdapterPosition());
        if (FilterAdapter.getListener(adapter) != null) {
            FilterAdapter.getListener(adapter).onItemClick(v);
        }
    }
}
