/*
 * Handles a successful all-faces page: it stores the page into the manager's full list (hot flag
 * false), then posts an OK notification for the same page.
 */
package com.brirenix.headportrait.model.provider2;

import com.ali.fixHelper;
import com.android.volley.Response;

class RecommendDataManager$5 implements Response.Listener {
    
    RecommendDataManager manager;
    RecommendDataManager.BusEvent_FetchAllFaces event;

    static {
        fixHelper.fixfunc(new int[]{1695, 1696, 1697});
    }

    RecommendDataManager$5(RecommendDataManager manager, RecommendDataManager.BusEvent_FetchAllFaces event) {
        this.manager = manager;
        this.event = event;
    }

    public void parseResponse(String jsonString) {
        // Storing comes first because deliverPage slices the answer from the full list. The stored
        // total also lets later pages be answered from memory.
        RecommendDataManager.storePage(manager, false, jsonString, event.pageIndex, event.pageSize);
        RecommendDataManager.notifyFaces(false, RecommendDataManager.STATUS_OK, null, event.pageIndex, event.pageSize,
                event.sender, event.callback, event.extras);
    }

    @Override
    public void onResponse(Object response) {
        parseResponse((String) response);
    }
}
