package com.brirenix.headportrait.image.process.filter;

import com.ali.fixHelper;
import com.brirenix.headportrait.image.process.bean.FilterType;
import com.brirenix.headportrait.model.provider2.ImageProcessManager;

import java.util.List;

/**
 * Holds a strong reference to the fragment, keeping it reachable while this listener is
 * registered.
 */
class FilterFragmentLoadListener implements ImageProcessManager.FilterListener {

    FilterFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{5705, 5706});
    }
    
    FilterFragmentLoadListener(FilterFragment p1) {
        this.fragment = p1;
    }
    
    @Override
    public void onFiltersLoaded(List<FilterType> filters) {
        FilterFragment.getAdapter(fragment).setItems(filters);
    }
}
