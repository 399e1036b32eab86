package com.brirenix.headportrait.model.provider2;

import com.ali.fixHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error callback for an edit-data request. It is built with the same manager and event as its
 * success counterpart.
 */
class ImageProcessErrorListener implements Response.ErrorListener {
    ImageProcessManager.BusEvent_RequestEditImageData event;
    ImageProcessManager manager;

    static {
        fixHelper.fixfunc(new int[]{7722, 7723});
    }

    ImageProcessErrorListener(ImageProcessManager manager, ImageProcessManager.BusEvent_RequestEditImageData event) {
        this.manager = manager;
        this.event = event;
    }

    /** Without an answer the tool pages keep what they show; the next editor asks again. */
    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
