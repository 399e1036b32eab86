/*
 * Handles the app server's answer for one search page. It keeps the raw entries on the
 * SearchRequest, converts them to ImageBeans and starts the image-search request for the same
 * page. The image search's listener then puts these pictures ahead of its own.
 */
package com.brirenix.headportrait.model.provider2;

import com.ali.fixHelper;
import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.brirenix.headportrait.model.bean.SvrCategoryDetailBean;

import java.util.List;

class SearchDataManager$5 implements Response.Listener {
    
    int pageIndex;
    int pageSize;
    SearchDataManager.SearchRequest request;
    SearchDataManager.BusEvent_SearchHeads event;
    SearchDataManager manager;

    static {
        fixHelper.fixfunc(new int[]{5375, 5376, 5377});
    }

    SearchDataManager$5(SearchDataManager manager, SearchDataManager.SearchRequest request,
            int pageIndex, int pageSize, SearchDataManager.BusEvent_SearchHeads event) {
        this.manager = manager;
        this.request = request;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.event = event;
    }

    /** {status, total, faces}: the page's pictures on the app's server; then the image search. */
    public void parseResponse(String jsonString) {
        List<SvrCategoryDetailBean> page = JSON.parseObject(jsonString).getJSONArray("faces")
                .toJavaList(SvrCategoryDetailBean.class);
        // Locked on the request because one SearchRequest is shared by every page's listeners.
        // Entries of each answered page are appended, and nothing here clears them.
        synchronized (request) {
            request.categoryDetails.addAll(page);
        }
        SearchDataManager.searchImages(manager, SearchDataManager.toImageBeans(manager, page), event);
    }

    @Override
    public void onResponse(Object response) {
        parseResponse((String) response);
    }
}
