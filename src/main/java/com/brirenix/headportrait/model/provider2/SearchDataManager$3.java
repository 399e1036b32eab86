package com.brirenix.headportrait.model.provider2;

import com.ali.fixHelper;
import com.android.volley.Response;

/**
 * Success listener with no event attached, so the only state it has to work with is the manager.
 */
class SearchDataManager$3 implements Response.Listener {

    SearchDataManager manager;

    static {
        fixHelper.fixfunc(new int[]{5283, 5284, 5285});
    }

    SearchDataManager$3(SearchDataManager manager) {
    }

    public native void parseResponse(String jsonString);

    @Override
    public native void onResponse(Object response);
}
