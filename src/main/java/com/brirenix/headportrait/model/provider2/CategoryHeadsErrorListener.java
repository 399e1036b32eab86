package com.brirenix.headportrait.model.provider2;

import com.ali.fixHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error callback for a category-image page request. It keeps the manager and the originating
 * event.
 */
class CategoryHeadsErrorListener implements Response.ErrorListener {
    CategoryDataManager.BusEvent_RequestHeads event;
    CategoryDataManager manager;

    static {
        fixHelper.fixfunc(new int[]{11189, 11190});
    }

    CategoryHeadsErrorListener(CategoryDataManager manager, CategoryDataManager.BusEvent_RequestHeads event) {
        this.manager = manager;
        this.event = event;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        CategoryDataManager.answerHeads(manager, event, null);
    }
}
