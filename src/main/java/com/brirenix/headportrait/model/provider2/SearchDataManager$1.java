/*
 * Handles a successful hot-words response by passing its words array, as strings, to the waiting
 * callback.
 */
package com.brirenix.headportrait.model.provider2;

import com.ali.fixHelper;
import com.alibaba.fastjson.JSON;
import com.android.volley.Response;

class SearchDataManager$1 implements Response.Listener {

    SearchDataManager manager;
    SearchDataManager.BusEvent_RequestHotWords event;

    static {
        fixHelper.fixfunc(new int[]{5230, 5231, 5232});
    }

    SearchDataManager$1(SearchDataManager manager, SearchDataManager.BusEvent_RequestHotWords event) {
        this.manager = manager;
        this.event = event;
    }

    public void parseResponse(String jsonString) {
        // answerHotWords drops the words when the callback has been collected. The extras are also
        // held weakly and may arrive as null.
        SearchDataManager.answerHotWords(event,
                JSON.parseObject(jsonString).getJSONArray("words").toJavaList(String.class));
    }

    @Override
    public void onResponse(Object response) {
        parseResponse((String) response);
    }
}
