package com.brirenix.headportrait.model.provider2;

import com.ali.fixHelper;
import com.android.volley.Response;

/**
 * Success listener for one search page. It copies pageIndex and pageSize so the page it answers
 * stays fixed even if the request moves on.
 */
class SearchDataManager$5 implements Response.Listener {
    
    int pageIndex;
    int pageSize;
    SearchDataManager.SearchRequest request;
    SearchDataManager.BusEvent_SearchHeads event;
    SearchDataManager manager;

    static {
        fixHelper.fixfunc(new int[]{5375, 5376, 5377});
    }

    SearchDataManager$5(SearchDataManager manager, SearchDataManager.SearchRequest request,
            int pageIndex, int pageSize, SearchDataManager.BusEvent_SearchHeads event) {
    }

    public native void parseResponse(String jsonString);

    @Override
    public native void onResponse(Object response);
}
