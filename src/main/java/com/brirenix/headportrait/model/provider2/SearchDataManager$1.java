package com.brirenix.headportrait.model.provider2;

import com.ali.fixHelper;
import com.android.volley.Response;

/**
 * Success listener for hot words. It keeps the request event so the result reaches that event's
 * weakly held callback.
 */
class SearchDataManager$1 implements Response.Listener {

    SearchDataManager manager;
    SearchDataManager.BusEvent_RequestHotWords event;

    static {
        fixHelper.fixfunc(new int[]{5230, 5231, 5232});
    }

    SearchDataManager$1(SearchDataManager manager, SearchDataManager.BusEvent_RequestHotWords event) {
    }

    public native void parseResponse(String jsonString);

    @Override
    public native void onResponse(Object response);
}
