package com.ralmeza.common.request;

import android.os.Bundle;

import java.util.List;

/**
 * A request scope that registers itself while it has requests in flight.
 */
public interface GlobalScope {

    /** Registers this scope while it has requests in flight. */
    void registerGlobalScope();

    void unregisterGlobalScope();

    /** Token that identifies this scope's requests. */
    String getToken();

    /** Cancels the requests that were made for the given caller tag. */
    void cancelPendingRequests(Object callerTag);

    enum State {
        IDLE, LOADING, FINISHED
    }

    /**
     * The one list-result callback of the library: a page of results and the extras of the request.
     */
    interface Callback {
        void onDataLoaded(List<?> list, Bundle extras);
    }
}
