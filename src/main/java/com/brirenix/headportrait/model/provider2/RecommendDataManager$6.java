/*
 * Turns a failed all-faces page into an error notification for the page's sender and callback.
 */
package com.brirenix.headportrait.model.provider2;

import com.ali.fixHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class RecommendDataManager$6 implements Response.ErrorListener {
    
    RecommendDataManager manager;
    RecommendDataManager.BusEvent_FetchAllFaces event;

    static {
        fixHelper.fixfunc(new int[]{2154, 2155});
    }

    RecommendDataManager$6(RecommendDataManager manager, RecommendDataManager.BusEvent_FetchAllFaces event) {
        this.manager = manager;
        this.event = event;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // With STATUS_ERROR, deliverPage hands the callback null, the failure value. The full list
        // and facesTotal are left as they were.
        RecommendDataManager.notifyFaces(false, RecommendDataManager.STATUS_ERROR, error.getMessage(), event.pageIndex,
                event.pageSize, event.sender, event.callback, event.extras);
    }
}
