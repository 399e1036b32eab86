package com.brirenix.headportrait.model.provider2;

import com.ali.fixHelper;
import com.android.volley.Response;

/**
 * Success callback for an edit-data request. It keeps the manager and the originating event for
 * use when the response arrives.
 */
class ImageProcessManager$1 implements Response.Listener {
    ImageProcessManager.BusEvent_RequestEditImageData event;
    ImageProcessManager manager;

    static {
        fixHelper.fixfunc(new int[]{7834, 7835, 7836});
    }

    ImageProcessManager$1(ImageProcessManager manager, ImageProcessManager.BusEvent_RequestEditImageData event) {
        this.manager = manager;
        this.event = event;
    }

    public native void handleResponse(String response);

    @Override
    public native void onResponse(Object response);
}
