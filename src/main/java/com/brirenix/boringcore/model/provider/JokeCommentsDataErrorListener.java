/*
 * Volley error callback for one comments request. It keeps the manager and that request's event,
 * and on any failure passes both to JokeCommentsDataManager.handleError. The error itself is not
 * read, so a timeout and a server error take the same path.
 */
package com.brirenix.boringcore.model.provider;

import com.ali.fixHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class JokeCommentsDataErrorListener implements Response.ErrorListener {

    JokeCommentsDataManager manager;
    JokeCommentsDataManager.BusEvent_RequestJokesComments event;

    static {
        fixHelper.fixfunc(new int[]{11416, 11417});
    }

    JokeCommentsDataErrorListener(JokeCommentsDataManager manager, JokeCommentsDataManager.BusEvent_RequestJokesComments event) {
        this.manager = manager;
        this.event = event;
    }

    /**
     * Volley calls this on failure. For timeouts and lost connections error.networkResponse is
     * null.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        JokeCommentsDataManager.handleError(manager, event);
    }
}
