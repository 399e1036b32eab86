/*
 * Handles a successful hot-faces page: it stores the page into the manager's hot list, then posts
 * an OK notification with the request's page, sender and callback.
 */
package com.brirenix.headportrait.model.provider2;

import com.ali.fixHelper;
import com.android.volley.Response;

class RecommendDataManager$3 implements Response.Listener {
    
    RecommendDataManager manager;
    RecommendDataManager.BusEvent_FetchHotFaces event;

    static {
        fixHelper.fixfunc(new int[]{1556, 1557, 1558});
    }

    RecommendDataManager$3(RecommendDataManager manager, RecommendDataManager.BusEvent_FetchHotFaces event) {
        this.manager = manager;
        this.event = event;
    }

    public void parseResponse(String jsonString) {
        // Storing comes first because deliverPage cuts the answer out of the hot list, not out of
        // this reply.
        RecommendDataManager.storePage(manager, true, jsonString, event.pageIndex, event.pageSize);
        RecommendDataManager.notifyFaces(true, RecommendDataManager.STATUS_OK, null, event.pageIndex, event.pageSize,
                event.sender, event.callback, event.extras);
    }

    @Override
    public void onResponse(Object response) {
        parseResponse((String) response);
    }
}
