/*
 * Event with no fields or payload, so its class alone is the signal.
 */
package com.brirenix.boringcore.bus.events;

import com.ali.fixHelper;

public class BusEventPlayFullScreenVideo2 {
    static{fixHelper.fixfunc(new int[]{7099,1});}

    public BusEventPlayFullScreenVideo2() {
    }
}
