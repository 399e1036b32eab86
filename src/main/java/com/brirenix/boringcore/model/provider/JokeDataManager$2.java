package com.brirenix.boringcore.model.provider;

import com.ali.fixHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class JokeDataManager$2 implements Response.ErrorListener {

    JokeDataManager manager;
    JokeDataManager.BusEvent_RequestJokes event;

    static {
        fixHelper.fixfunc(new int[]{635, 636});
    }

    JokeDataManager$2(JokeDataManager manager, JokeDataManager.BusEvent_RequestJokes event) {
    }

    /**
     * Volley calls this on failure. For timeouts and lost connections error.networkResponse is
     * null.
     */
    @Override
    native public void onErrorResponse(VolleyError error);
}
