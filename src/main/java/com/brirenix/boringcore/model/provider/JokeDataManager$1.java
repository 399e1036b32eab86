package com.brirenix.boringcore.model.provider;

import com.ali.fixHelper;
import com.android.volley.Response;

import java.util.List;

class JokeDataManager$1 implements Response.Listener {

    JokeDataManager manager;
    JokeDataManager.JokeSourceIMPL jokeSrcImpl;
    JokeDataManager.BusEvent_RequestJokes event;
    List cachedItems;

    static {
        fixHelper.fixfunc(new int[]{666, 667, 668});
    }

    JokeDataManager$1(JokeDataManager manager, List cachedItems, JokeDataManager.JokeSourceIMPL jokeSrcImpl, JokeDataManager.BusEvent_RequestJokes event) {
    }

    /**
     * Volley calls this raw-typed override. The String overload below is a separate method and
     * runs only when called directly.
     */
    @Override
    native public void onResponse(Object response);

    native public void onResponse(String response);
}
