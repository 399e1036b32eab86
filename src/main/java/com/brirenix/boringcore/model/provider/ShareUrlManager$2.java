package com.brirenix.boringcore.model.provider;

import com.ali.fixHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class ShareUrlManager$2 implements Response.ErrorListener {

    ShareUrlManager manager;
    ShareUrlManager.BusEvent_RequestShareUrl event;

    static {
        fixHelper.fixfunc(new int[]{7731, 7732});
    }

    ShareUrlManager$2(ShareUrlManager manager, ShareUrlManager.BusEvent_RequestShareUrl event) {
    }

    /**
     * Volley calls this on failure. For timeouts and lost connections error.networkResponse is
     * null.
     */
    @Override
    native public void onErrorResponse(VolleyError error);
}
