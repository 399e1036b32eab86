/*
 * Volley error callback for a share-address request. It only logs the error, and leaves the
 * manager's waiting callback neither answered nor cleared.
 */
package com.brirenix.boringcore.model.provider;

import com.ali.fixHelper;
import com.ralmeza.common.logger.MyLog;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class ShareUrlErrorListener implements Response.ErrorListener {

    ShareUrlManager manager;
    ShareUrlManager.BusEvent_RequestShareUrl event;

    static {
        fixHelper.fixfunc(new int[]{7731, 7732});
    }

    ShareUrlErrorListener(ShareUrlManager manager, ShareUrlManager.BusEvent_RequestShareUrl event) {
        this.manager = manager;
        this.event = event;
    }

    /**
     * Volley calls this on failure. For timeouts and lost connections error.networkResponse is
     * null.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        // The error's string form includes its Volley error class, so the log tells a timeout
        // apart from a server error.
        MyLog.log("ShareUrlManager", "no share address: " + error);
    }
}
