package com.brirenix.headportrait.model.provider2;

import com.ali.fixHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error callback for a first-category request. It is built with the same manager and event as its
 * success counterpart.
 */
class CategoryFirstErrorListener implements Response.ErrorListener {
    CategoryDataManager.BusEvent_RequestFirstCategory event;
    CategoryDataManager manager;

    static {
        fixHelper.fixfunc(new int[]{10268, 10269});
    }

    CategoryFirstErrorListener(CategoryDataManager manager, CategoryDataManager.BusEvent_RequestFirstCategory event) {
        this.manager = manager;
        this.event = event;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        CategoryDataManager.answerFirstCategory(event, null);
    }
}
