package com.brirenix.headportrait.image.process.filter;

import android.view.View;

import com.ali.fixHelper;
import com.brirenix.headportrait.bus.events.BusEventEditImageOperation;
import com.brirenix.headportrait.image.process.filter.tool.FilterTool;

import de.greenrobot.event.EventBus;

/**
 * Holds the fragment so a filter item click can act on it.
 */
class FilterFragment$2 implements FilterAdapter.ItemClickListener {

    FilterFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{5642, 5643});
    }
    
    FilterFragment$2(FilterFragment p1) {
        this.fragment = p1;
    }
    
    /** A filter cell: its filter at full strength. */
    @Override
    public void onItemClick(View view) {
        FilterFragment.setSelectedIndex(fragment, FilterFragment.getRecyclerView(fragment).getChildAdapterPosition(view));
        FilterFragment.getSlider(fragment).setValue(FilterTool.MAX_STRENGTH);
        EventBus.getDefault().post(new BusEventEditImageOperation(BusEventEditImageOperation.TYPE_FILTER, (Integer) view.getTag()));
    }
}
