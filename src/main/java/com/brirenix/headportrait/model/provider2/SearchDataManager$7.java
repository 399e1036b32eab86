/*
 * Handles the image search's answer for a page. It puts the app server's pictures first, adds
 * those that ImageSearchParser extracts, and answers the page through answerPage.
 */
package com.brirenix.headportrait.model.provider2;

import com.ali.fixHelper;
import com.android.volley.Response;
import com.brirenix.headportrait.model.bean.ImageBean;
import com.brirenix.headportrait.model.parser.ImageSearchParser;

import java.util.ArrayList;
import java.util.List;

class SearchDataManager$7 implements Response.Listener {
    
    int pageIndex;
    int pageSize;
    List svrImages;
    SearchDataManager.SearchRequest request;
    SearchDataManager.BusEvent_SearchHeads event;
    SearchDataManager manager;

    static {
        fixHelper.fixfunc(new int[]{5449, 5450, 5451});
    }

    SearchDataManager$7(SearchDataManager manager, SearchDataManager.SearchRequest request,
            List svrImages, int pageIndex, int pageSize, SearchDataManager.BusEvent_SearchHeads event) {
        this.manager = manager;
        this.request = request;
        this.svrImages = svrImages;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.event = event;
    }

    /** The page: the app server's pictures, then those the extraction script finds in the answer. */
    @SuppressWarnings("unchecked")
    public void parseResponse(String jsonString) {
        // Example: 20 server pictures and 20 parsed ones give a 40-picture page; copying leaves
        // svrImages itself untouched.
        List<ImageBean> merged = new ArrayList<ImageBean>(svrImages);
        merged.addAll(ImageSearchParser.searchImages(jsonString));
        // answerPage stores the merged list on the request, clearing it first on page 0, and moves
        // the request's pageIndex one past this page.
        SearchDataManager.answerPage(event, merged);
    }

    @Override
    public void onResponse(Object response) {
        parseResponse((String) response);
    }
}
