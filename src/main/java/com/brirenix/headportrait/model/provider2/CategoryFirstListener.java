/*
 * Volley success callback for the first-category request: the raw reply string is parsed by
 * fastjson into SrvCategoryResultBean, turned into items by CategoryDataManager.setCategoryItems
 * with the captured manager, and answered to the event that started the request.
 */
package com.brirenix.headportrait.model.provider2;

import com.ali.fixHelper;
import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.brirenix.headportrait.model.bean.SrvCategoryResultBean;

/**
 * Success callback for a first-category request. It keeps the manager and the originating event
 * for use when the response arrives.
 */
class CategoryFirstListener implements Response.Listener {
    CategoryDataManager.BusEvent_RequestFirstCategory event;
    CategoryDataManager manager;

    static {
        fixHelper.fixfunc(new int[]{10761, 10762, 10763});
    }

    CategoryFirstListener(CategoryDataManager manager, CategoryDataManager.BusEvent_RequestFirstCategory event) {
        this.manager = manager;
        this.event = event;
    }

    public void handleResponse(String response) {
        // A malformed reply throws here, so answerFirstCategory is never reached and the event
        // gets no answer from this path.
        SrvCategoryResultBean result = JSON.parseObject(response, SrvCategoryResultBean.class);
        CategoryDataManager.answerFirstCategory(event, CategoryDataManager.setCategoryItems(manager, result));
    }

    @Override
    public void onResponse(Object response) {
        // The cast assumes a string request; any other response type throws ClassCastException
        // before handleResponse runs.
        handleResponse((String) response);
    }
}
