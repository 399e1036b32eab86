/*
 * Is the Volley success listener of one comments request. It carries the manager, its cache, the
 * item's cache key, the page list to extend and the request event, and hands them with the
 * response body to JokeCommentsDataManager.handleResponse.
 */
package com.brirenix.boringcore.model.provider;

import android.util.SparseArray;

import com.ali.fixHelper;
import com.android.volley.Response;

import java.util.List;

class JokeCommentsDataManager$1 implements Response.Listener<String> {

    JokeCommentsDataManager manager;
    SparseArray cachedComments;
    int jokeId;
    /**
     * Holds the item's cached pages, or a new empty list for an offset 0 request; handleResponse
     * appends the page and stores the list under the key, so offset 0 replaces the item's cache.
     */
    List commentsList;
    JokeCommentsDataManager.BusEvent_RequestJokesComments event;

    static {
        fixHelper.fixfunc(new int[]{11490, 11491, 11492});
    }

    JokeCommentsDataManager$1(JokeCommentsDataManager manager, SparseArray cachedComments, int jokeId, List commentsList, JokeCommentsDataManager.BusEvent_RequestJokesComments event) {
        this.manager = manager;
        this.cachedComments = cachedComments;
        this.jokeId = jokeId;
        this.commentsList = commentsList;
        this.event = event;
    }

    /** Keeps the page in the cache (jokeId holds the item's cache key), then answers the request. */
    @Override
    public void onResponse(String response) {
        JokeCommentsDataManager.handleResponse(manager, cachedComments, jokeId, commentsList, response, event);
    }
}
