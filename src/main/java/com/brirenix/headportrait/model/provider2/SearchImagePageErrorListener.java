/*
 * Answers a failed image-search request for a page with a null list.
 */
package com.brirenix.headportrait.model.provider2;

import com.ali.fixHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class SearchImagePageErrorListener implements Response.ErrorListener {
    
    SearchDataManager manager;
    SearchDataManager.BusEvent_SearchHeads event;

    static {
        fixHelper.fixfunc(new int[]{5424, 5425});
    }

    SearchImagePageErrorListener(SearchDataManager manager, SearchDataManager.BusEvent_SearchHeads event) {
        this.manager = manager;
        this.event = event;
    }

    /** The page fails; asking again retries it. */
    @Override
    public void onErrorResponse(VolleyError error) {
        // With null, answerPage leaves the request's images and pageIndex alone, and the app
        // server's pictures fetched for this page reach no callback.
        SearchDataManager.answerPage(event, null);
    }
}
