package com.brirenix.headportrait.model.provider2;

import com.ali.fixHelper;
import com.android.volley.Response;

import java.util.List;

/**
 * Success listener for a later search step. It carries svrImages from an earlier response together
 * with the page and request they belong to.
 */
class SearchDataManager$7 implements Response.Listener {
    
    int pageIndex;
    int pageSize;
    List svrImages;
    SearchDataManager.SearchRequest request;
    SearchDataManager.BusEvent_SearchHeads event;
    SearchDataManager manager;

    static {
        fixHelper.fixfunc(new int[]{5449, 5450, 5451});
    }

    SearchDataManager$7(SearchDataManager manager, SearchDataManager.SearchRequest request,
            List svrImages, int pageIndex, int pageSize, SearchDataManager.BusEvent_SearchHeads event) {
    }

    public native void parseResponse(String jsonString);

    @Override
    public native void onResponse(Object response);
}
