/*
 * Receives the second-category response text, parses it as a category result and passes it to
 * CategoryDataManager.answerSecondCategory with the manager and request event it was built with.
 */
package com.brirenix.headportrait.model.provider2;

import com.ali.fixHelper;
import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.brirenix.headportrait.model.bean.SrvCategoryResultBean;

class CategorySecondListener implements Response.Listener {
    CategoryDataManager.BusEvent_RequestSecondaryCategory event;
    CategoryDataManager manager;

    static {
        fixHelper.fixfunc(new int[]{10315, 10316, 10317});
    }

    CategorySecondListener(CategoryDataManager manager, CategoryDataManager.BusEvent_RequestSecondaryCategory event) {
        this.manager = manager;
        this.event = event;
    }

    public void handleResponse(String response) {
        // The parsed result is handed over as it is, so answerSecondCategory decides what an empty
        // result turns into.
        CategoryDataManager.answerSecondCategory(manager, event, JSON.parseObject(response, SrvCategoryResultBean.class));
    }

    @Override
    public void onResponse(Object response) {
        // The response is cast to String, so the request must deliver its body as text.
        handleResponse((String) response);
    }
}
