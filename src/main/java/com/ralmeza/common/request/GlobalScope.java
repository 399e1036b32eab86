package com.ralmeza.common.request;

import android.os.Bundle;

import java.util.List;

/**
 * A request scope that registers itself while it has requests in flight.
 */
public interface GlobalScope {

    /**
     * The one list-result callback of the library: a page of results and the extras of the request.
     */
    interface Callback {
        void onDataLoaded(List<?> list, Bundle extras);
    }
}
