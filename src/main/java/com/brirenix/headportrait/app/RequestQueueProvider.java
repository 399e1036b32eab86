package com.brirenix.headportrait.app;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 *  Volley 请求队列
 */
public class RequestQueueProvider {

    /**
     * Each call creates and starts a separate Volley queue with its own threads.
     */
    public static RequestQueue newQueue(Context context) {
        return Volley.newRequestQueue(context);
    }

}
