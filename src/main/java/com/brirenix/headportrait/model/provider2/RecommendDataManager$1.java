package com.brirenix.headportrait.model.provider2;

import com.ali.fixHelper;
import com.android.volley.Response;

/**
 * Success listener for a category fetch. It keeps the manager and the originating event so the
 * parsed result reaches that event's callback.
 */
class RecommendDataManager$1 implements Response.Listener {
    
    RecommendDataManager manager;
    RecommendDataManager.BusEvent_FetchCategories event;

    static {
        fixHelper.fixfunc(new int[]{1915, 1916, 1917});
    }

    RecommendDataManager$1(RecommendDataManager manager, RecommendDataManager.BusEvent_FetchCategories event) {
    }

    public native void parseResponse(String jsonString);

    @Override
    public native void onResponse(Object response);
}
