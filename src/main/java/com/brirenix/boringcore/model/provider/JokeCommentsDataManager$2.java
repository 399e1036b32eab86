package com.brirenix.boringcore.model.provider;

import com.ali.fixHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class JokeCommentsDataManager$2 implements Response.ErrorListener {

    JokeCommentsDataManager manager;
    JokeCommentsDataManager.BusEvent_RequestJokesComments event;

    static {
        fixHelper.fixfunc(new int[]{11416, 11417});
    }

    JokeCommentsDataManager$2(JokeCommentsDataManager manager, JokeCommentsDataManager.BusEvent_RequestJokesComments event) {
    }

    /**
     * Volley calls this on failure. For timeouts and lost connections error.networkResponse is
     * null.
     */
    @Override
    native public void onErrorResponse(VolleyError error);
}
