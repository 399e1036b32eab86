package com.brirenix.headportrait.model.provider2;

import com.ali.fixHelper;
import com.android.volley.Response;

/**
 * Success callback for a first-category request. It keeps the manager and the originating event
 * for use when the response arrives.
 */
class CategoryDataManager$1 implements Response.Listener {
    CategoryDataManager.BusEvent_RequestFirstCategory event;
    CategoryDataManager manager;

    static {
        fixHelper.fixfunc(new int[]{10761, 10762, 10763});
    }

    CategoryDataManager$1(CategoryDataManager manager, CategoryDataManager.BusEvent_RequestFirstCategory event) {
        this.manager = manager;
        this.event = event;
    }

    public native void handleResponse(String response);

    @Override
    public native void onResponse(Object response);
}
