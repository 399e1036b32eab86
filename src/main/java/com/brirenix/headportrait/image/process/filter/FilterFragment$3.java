package com.brirenix.headportrait.image.process.filter;

import com.ali.fixHelper;
import com.brirenix.headportrait.bus.events.BusEventEditImageOperation;

import de.greenrobot.event.EventBus;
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
    
    /** The slider sets the strength of the filter shown. */
    @Override
    public void onValueChange(int progress) {
        EventBus.getDefault().post(new BusEventEditImageOperation(BusEventEditImageOperation.TYPE_FILTER_ADJUST, progress));
    }
}
