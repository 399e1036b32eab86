package com.brirenix.headportrait.bus.events;

import com.ali.fixHelper;

/** 
 * 请求媒体库的扫描
 */
public class BusEventRequestMediaScanning {

    static {
        // The event has no fields; its type alone is the request.
        fixHelper.fixfunc(new int[]{4053, 1});
    }

    /**
     *  请求媒体库的扫描
     */
    public BusEventRequestMediaScanning() {
    }
}
