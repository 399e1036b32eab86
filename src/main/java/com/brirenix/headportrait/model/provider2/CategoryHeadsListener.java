package com.brirenix.headportrait.model.provider2;

import com.ali.fixHelper;
import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.brirenix.headportrait.model.bean.SvrCategoryDetailBean;

import java.util.List;

/**
 * Success callback for one page of category images. Page, pageSize and list are captured when the
 * callback is built, separately from the copies held in the event.
 */
class CategoryHeadsListener implements Response.Listener {
    CategoryDataManager.CategoryHeadsRequest request;
    List list;
    int page;
    int pageSize;
    CategoryDataManager.BusEvent_RequestHeads event;
    CategoryDataManager manager;

    static {
        fixHelper.fixfunc(new int[]{10487, 10488, 10489});
    }

    CategoryHeadsListener(CategoryDataManager manager, CategoryDataManager.CategoryHeadsRequest request, List list,
            int page, int pageSize, CategoryDataManager.BusEvent_RequestHeads event) {
        this.manager = manager;
        this.request = request;
        this.list = list;
        this.page = page;
        this.pageSize = pageSize;
        this.event = event;
    }

    /** Page 0 starts the list of the category's pictures again; each page is added to it. */
    public void handleResponse(String response) {
        List<SvrCategoryDetailBean> faces = JSON.parseArray(response, SvrCategoryDetailBean.class);
        if (page == 0) {
            list.clear();
        }
        list.addAll(faces);
        CategoryDataManager.answerHeads(manager, event, faces);
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((String) response);
    }
}
