package com.brirenix.headportrait.bus.events;

import com.ali.fixHelper;

/**
 *  上传设备令牌
 */
public class BusEventUploadDeviceToken {

    public int vendor;
    public String deviceToken;

    static {
        fixHelper.fixfunc(new int[]{3188, 3189});
    }

    /**
     * vendor stays 0 and deviceToken null until assigned directly.
     */
    public BusEventUploadDeviceToken() {
    }

    public BusEventUploadDeviceToken(int vendor) {
        this.vendor = vendor;
    }

}
