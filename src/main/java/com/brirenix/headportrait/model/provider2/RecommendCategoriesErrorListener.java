/*
 * Answers a failed category request by posting the failure for the fetch event it was made for.
 */
package com.brirenix.headportrait.model.provider2;

import com.ali.fixHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class RecommendCategoriesErrorListener implements Response.ErrorListener {
    
    RecommendDataManager manager;
    RecommendDataManager.BusEvent_FetchCategories event;

    static {
        fixHelper.fixfunc(new int[]{1602, 1603});
    }

    RecommendCategoriesErrorListener(RecommendDataManager manager, RecommendDataManager.BusEvent_FetchCategories event) {
        this.manager = manager;
        this.event = event;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // String.valueOf turns a null message into the text "null", so the message is never null
        // and the main thread never reads the failure as success.
        RecommendDataManager.notifyCategories(event, String.valueOf(error.getMessage()));
    }
}
