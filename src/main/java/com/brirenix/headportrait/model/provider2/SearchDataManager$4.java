package com.brirenix.headportrait.model.provider2;

import com.ali.fixHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener for the extract-script request. It holds the event so failures can be matched to
 * the sender that asked.
 */
class SearchDataManager$4 implements Response.ErrorListener {
    
    SearchDataManager manager;
    SearchDataManager.BusEvent_RequestSearchResultExtractJS event;

    static {
        fixHelper.fixfunc(new int[]{5254, 5255});
    }

    SearchDataManager$4(SearchDataManager manager, SearchDataManager.BusEvent_RequestSearchResultExtractJS event) {
    }

    @Override
    public native void onErrorResponse(VolleyError error);
}
