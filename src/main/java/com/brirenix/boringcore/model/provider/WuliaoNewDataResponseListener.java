/*
 * Turns the new-data check's response body into the listener call. Volley hands over the body,
 * handleResponse reads two fields with fastjson, and WuliaoNewDataManager.notifyResult delivers
 * them to its weakly held listener, if that listener still exists.
 */
package com.brirenix.boringcore.model.provider;

import com.ali.fixHelper;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;

/**
 * A raw Listener, so onResponse receives an Object. The request is a HeaderStringRequest, which is
 * why the cast to String holds.
 */
class WuliaoNewDataResponseListener implements Response.Listener {

    WuliaoNewDataManager manager;
    WuliaoNewDataManager.BusEvent_CheckNewData event;

    static {
        fixHelper.fixfunc(new int[]{944, 945, 946});
    }

    WuliaoNewDataResponseListener(WuliaoNewDataManager manager, WuliaoNewDataManager.BusEvent_CheckNewData event) {
        this.manager = manager;
        this.event = event;
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((String) response);
    }

    /** {no_data, countShouldCheckAgain}: no_data false means there are newer items. */
    public void handleResponse(String result) {
        JSONObject answer = JSON.parseObject(result);
        // fastjson's primitive getters return false and 0 for a missing key. A body without
        // no_data therefore reports hasNew true, and one without the count reports 0. For example,
        // {"no_data":false,"countShouldCheckAgain":3} gives notifyResult(true, 3).
        manager.notifyResult(!answer.getBooleanValue("no_data"), answer.getIntValue("countShouldCheckAgain"));
    }
}
