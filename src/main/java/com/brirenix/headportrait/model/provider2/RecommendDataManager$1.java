/*
 * Handles a successful category response: it keeps the parsed categories on the manager, then
 * posts the success notification for the fetch event.
 */
package com.brirenix.headportrait.model.provider2;

import com.ali.fixHelper;
import com.alibaba.fastjson.JSON;
import com.brirenix.headportrait.model.provider2.jsonbeean.JSBeanCategory;
import com.android.volley.Response;

class RecommendDataManager$1 implements Response.Listener {
    
    RecommendDataManager manager;
    RecommendDataManager.BusEvent_FetchCategories event;

    static {
        fixHelper.fixfunc(new int[]{1915, 1916, 1917});
    }

    RecommendDataManager$1(RecommendDataManager manager, RecommendDataManager.BusEvent_FetchCategories event) {
        this.manager = manager;
        this.event = event;
    }

    public void parseResponse(String jsonString) {
        // The categories are set before the notification because the main-thread handler builds
        // the CategoryItems from the manager's field, not from this reply.
        RecommendDataManager.setCategories(manager,
                JSON.parseObject(jsonString).getJSONArray("categories").toJavaList(JSBeanCategory.class));
        RecommendDataManager.notifyCategories(event, null);
    }

    @Override
    public void onResponse(Object response) {
        parseResponse((String) response);
    }
}
