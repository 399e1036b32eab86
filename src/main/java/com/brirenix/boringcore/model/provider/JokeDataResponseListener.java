/*
 * Volley success callback for one jokes request. It parses the response text into items and stores
 * them in the joke source as the page at the event's offset and count. It then posts success for
 * that same event.
 */
package com.brirenix.boringcore.model.provider;

import com.ali.fixHelper;
import com.android.volley.Response;

import java.util.List;

class JokeDataResponseListener implements Response.Listener<String> {

    JokeDataManager manager;
    JokeDataManager.JokeSourceIMPL jokeSrcImpl;
    JokeDataManager.BusEvent_RequestJokes event;
    List cachedItems;

    static {
        fixHelper.fixfunc(new int[]{666, 667, 668});
    }

    JokeDataResponseListener(JokeDataManager manager, List cachedItems, JokeDataManager.JokeSourceIMPL jokeSrcImpl, JokeDataManager.BusEvent_RequestJokes event) {
        this.manager = manager;
        this.cachedItems = cachedItems;
        this.jokeSrcImpl = jokeSrcImpl;
        this.event = event;
    }

    /** Keeps the page in the source's cache, then reports success. */
    @Override
    public void onResponse(String response) {
        // The page is stored before success is posted, so anything reacting to the event can
        // already read it from the source.
        jokeSrcImpl.addPage(event.reqOffset, event.reqNum, JokeDataManager.parseItems(response));
        JokeDataManager.postResult(event, true);
    }
}
