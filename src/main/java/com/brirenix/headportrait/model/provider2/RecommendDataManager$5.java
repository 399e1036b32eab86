package com.brirenix.headportrait.model.provider2;

import com.ali.fixHelper;
import com.android.volley.Response;

/**
 * Success listener for an all-faces page. The event gives it the page, the loaded count and the
 * callback to answer.
 */
class RecommendDataManager$5 implements Response.Listener {
    
    RecommendDataManager manager;
    RecommendDataManager.BusEvent_FetchAllFaces event;

    static {
        fixHelper.fixfunc(new int[]{1695, 1696, 1697});
    }

    RecommendDataManager$5(RecommendDataManager manager, RecommendDataManager.BusEvent_FetchAllFaces event) {
    }

    public native void parseResponse(String jsonString);

    @Override
    public native void onResponse(Object response);
}
