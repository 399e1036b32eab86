/*
 * Turns a failed hot-faces page into an error notification, which the main thread answers with a
 * null list.
 */
package com.brirenix.headportrait.model.provider2;

import com.ali.fixHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class RecommendDataManager$4 implements Response.ErrorListener {
    
    RecommendDataManager manager;
    RecommendDataManager.BusEvent_FetchHotFaces event;

    static {
        fixHelper.fixfunc(new int[]{1796, 1797});
    }

    RecommendDataManager$4(RecommendDataManager manager, RecommendDataManager.BusEvent_FetchHotFaces event) {
        this.manager = manager;
        this.event = event;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // STATUS_ERROR makes deliverPage hand the callback null; the hot list and its total stay
        // as they were.
        RecommendDataManager.notifyFaces(true, RecommendDataManager.STATUS_ERROR, error.getMessage(), event.pageIndex,
                event.pageSize, event.sender, event.callback, event.extras);
    }
}
