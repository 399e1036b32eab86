/*
 * Volley error callback for one jokes request. On any failure it posts the request's event as
 * failed through postResult(event, false). The error is not read, so a timeout and a server error
 * look the same to whoever receives the result.
 */
package com.brirenix.boringcore.model.provider;

import com.ali.fixHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class JokeDataErrorListener implements Response.ErrorListener {

    JokeDataManager manager;
    JokeDataManager.BusEvent_RequestJokes event;

    static {
        fixHelper.fixfunc(new int[]{635, 636});
    }

    JokeDataErrorListener(JokeDataManager manager, JokeDataManager.BusEvent_RequestJokes event) {
        this.manager = manager;
        this.event = event;
    }

    /**
     * Volley calls this on failure. For timeouts and lost connections error.networkResponse is
     * null.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        JokeDataManager.postResult(event, false);
    }
}
