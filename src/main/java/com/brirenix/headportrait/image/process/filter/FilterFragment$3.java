package com.brirenix.headportrait.image.process.filter;

import com.ali.fixHelper;
import com.brirenix.headportrait.image.process.filter.Slider.Slider;

/**
 * Receives slider changes; keeps its fragment strongly reachable while registered.
 */
class FilterFragment$3 implements Slider.OnValueChangeListener {

    FilterFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{5941, 5942});
    }
    
    FilterFragment$3(FilterFragment p1) {
        this.fragment = p1;
    }
    
    @Override
    public native void onValueChange(int progress);
}
