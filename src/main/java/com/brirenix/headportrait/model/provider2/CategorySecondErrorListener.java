package com.brirenix.headportrait.model.provider2;

import com.ali.fixHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error callback for a secondary-category request. It is built with the same manager and event as
 * its success counterpart.
 */
class CategorySecondErrorListener implements Response.ErrorListener {
    CategoryDataManager.BusEvent_RequestSecondaryCategory event;
    CategoryDataManager manager;

    static {
        fixHelper.fixfunc(new int[]{10365, 10366});
    }

    CategorySecondErrorListener(CategoryDataManager manager, CategoryDataManager.BusEvent_RequestSecondaryCategory event) {
        this.manager = manager;
        this.event = event;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        CategoryDataManager.answerSecondCategory(manager, event, null);
    }
}
