/*
 * Volley error callback for one feed item request made by WuliaoDataManager. It only writes the
 * failure to the log, so the manager's listener is not called and the request is not sent again.
 */
package com.brirenix.boringcore.model.provider;

import com.ali.fixHelper;
import com.ralmeza.common.logger.MyLog;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class WuliaoDataErrorListener implements Response.ErrorListener {
    WuliaoDataManager manager;
    WuliaoDataManager.BusEvent_RequestWuliaoData event;

    static {
        fixHelper.fixfunc(new int[]{2193, 2194});
    }

    WuliaoDataErrorListener(WuliaoDataManager manager, WuliaoDataManager.BusEvent_RequestWuliaoData event) {
        this.manager = manager;
        this.event = event;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MyLog.log("WuliaoDataManager", "feed item request failed: " + error);
    }
}
