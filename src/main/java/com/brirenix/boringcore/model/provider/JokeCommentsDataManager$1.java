package com.brirenix.boringcore.model.provider;

import android.util.SparseArray;

import com.ali.fixHelper;
import com.android.volley.Response;

import java.util.List;

class JokeCommentsDataManager$1 implements Response.Listener {

    JokeCommentsDataManager manager;
    SparseArray cachedComments;
    int jokeId;
    List commentsList;
    JokeCommentsDataManager.BusEvent_RequestJokesComments event;

    static {
        fixHelper.fixfunc(new int[]{11490, 11491, 11492});
    }

    JokeCommentsDataManager$1(JokeCommentsDataManager manager, SparseArray cachedComments, int jokeId, List commentsList, JokeCommentsDataManager.BusEvent_RequestJokesComments event) {
    }

    /**
     * Volley calls this raw-typed override. The String overload below is a separate method and
     * runs only when called directly.
     */
    @Override
    native public void onResponse(Object response);

    native public void onResponse(String response);
}
