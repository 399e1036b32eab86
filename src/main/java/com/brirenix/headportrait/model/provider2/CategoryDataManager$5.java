package com.brirenix.headportrait.model.provider2;

import com.ali.fixHelper;
import com.android.volley.Response;

import java.util.List;

/**
 * Success callback for one page of category images. Page, pageSize and list are captured when the
 * callback is built, separately from the copies held in the event.
 */
class CategoryDataManager$5 implements Response.Listener {
    CategoryDataManager.CategoryHeadsRequest request;
    List list;
    int page;
    int pageSize;
    CategoryDataManager.BusEvent_RequestHeads event;
    CategoryDataManager manager;

    static {
        fixHelper.fixfunc(new int[]{10487, 10488, 10489});
    }

    CategoryDataManager$5(CategoryDataManager manager, CategoryDataManager.CategoryHeadsRequest request, List list,
            int page, int pageSize, CategoryDataManager.BusEvent_RequestHeads event) {
        this.manager = manager;
        this.request = request;
        this.list = list;
        this.page = page;
        this.pageSize = pageSize;
        this.event = event;
    }

    public native void handleResponse(String response);

    @Override
    public native void onResponse(Object response);
}
