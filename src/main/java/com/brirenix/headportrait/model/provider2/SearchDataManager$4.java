/*
 * Logs a failed search-config request; nothing here retries it or tells a caller.
 */
package com.brirenix.headportrait.model.provider2;

import com.ali.fixHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralmeza.common.logger.MyLog;

class SearchDataManager$4 implements Response.ErrorListener {
    
    SearchDataManager manager;
    SearchDataManager.BusEvent_RequestSearchResultExtractJS event;

    static {
        fixHelper.fixfunc(new int[]{5254, 5255});
    }

    SearchDataManager$4(SearchDataManager manager, SearchDataManager.BusEvent_RequestSearchResultExtractJS event) {
        this.manager = manager;
        this.event = event;
    }

    /** The image search keeps the template and script it had. */
    @Override
    public void onErrorResponse(VolleyError error) {
        // The log names the script that was asked for, taken from the event, along with the Volley
        // error's text.
        MyLog.log("SearchDataManager", "search config for " + event.script + ": " + error);
    }
}
