package com.brirenix.headportrait.model.provider2;

import com.ali.fixHelper;
import com.android.volley.Response;

/**
 * Success callback for a secondary-category request. It keeps the manager and the originating
 * event for use when the response arrives.
 */
class CategoryDataManager$3 implements Response.Listener {
    CategoryDataManager.BusEvent_RequestSecondaryCategory event;
    CategoryDataManager manager;

    static {
        fixHelper.fixfunc(new int[]{10315, 10316, 10317});
    }

    CategoryDataManager$3(CategoryDataManager manager, CategoryDataManager.BusEvent_RequestSecondaryCategory event) {
        this.manager = manager;
        this.event = event;
    }

    public native void handleResponse(String response);

    @Override
    public native void onResponse(Object response);
}
