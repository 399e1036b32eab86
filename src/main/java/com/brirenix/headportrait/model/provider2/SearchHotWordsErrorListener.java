/*
 * Answers a failed hot-words request with null, so the callback can tell a failure from an empty
 * list of words.
 */
package com.brirenix.headportrait.model.provider2;

import com.ali.fixHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class SearchHotWordsErrorListener implements Response.ErrorListener {
    
    SearchDataManager manager;
    SearchDataManager.BusEvent_RequestHotWords event;

    static {
        fixHelper.fixfunc(new int[]{5167, 5168});
    }

    SearchHotWordsErrorListener(SearchDataManager manager, SearchDataManager.BusEvent_RequestHotWords event) {
        this.manager = manager;
        this.event = event;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The error itself is dropped; only the callback, if still alive, hears of it.
        SearchDataManager.answerHotWords(event, null);
    }
}
