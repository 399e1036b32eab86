/*
 * Volley success callback for a feed item request. It passes the raw response body unchanged to
 * the manager's onItemResponse, which does all the parsing and the listener delivery.
 */
package com.brirenix.boringcore.model.provider;

import com.ali.fixHelper;
import com.android.volley.Response;

class WuliaoDataResponseListener implements Response.Listener<String> {

    WuliaoDataManager manager;

    static {
        fixHelper.fixfunc(new int[]{2137, 2138, 2139});
    }

    WuliaoDataResponseListener(WuliaoDataManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResponse(String result) {
        manager.onItemResponse(result);
    }
}
