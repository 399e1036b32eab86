/*
 * A base for request helpers. One static Volley queue and one static synchronized cache are shared
 * by all subclasses, while each instance keeps its own listener registry. Requests are tagged with
 * the concrete class name before they are queued, so setRequestQueue must run before
 * enqueueRequest. buildJokeScope and buildHandler call subclass factory hooks and register any
 * non-null result with the global scope.
 */
package com.ralmeza.common.request;

import android.os.Bundle;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract  class BaseRequestHelper {
    private static RequestQueue requestQueue;
    private ListenerRegistry listenerRegistry;
    /**
     * A synchronized map, so each put, get and remove is atomic. getCache casts values to
     * ScopeHandler, so reading back a value of another type throws ClassCastException.
     */
    private static Map<String, Object> cache = Collections.synchronizedMap(new HashMap<String, Object>());

    public static synchronized void setRequestQueue(RequestQueue requestQueue){
        BaseRequestHelper.requestQueue = requestQueue;
    }

    public static void putCache(String key, Object value){
        cache.put(key, value);
    }

    public static ScopeHandler getCache(String key){
        return (ScopeHandler)cache.get(key);
    }

    public static void removeCache(String key){
        cache.remove(key);
    }

    /**
     * Created lazily on first use.
     */
    protected ListenerRegistry getListenerRegistry() {
        if (listenerRegistry == null){
            listenerRegistry = new ListenerRegistry();
        }
        return listenerRegistry;
    }

    /**
     * Because the tag is the class name, all requests from one helper type share a tag, for
     * example so that they can be cancelled together on the queue.
     */
    protected String getRequestTag(){
        return getClass().getName();
    }

    protected void enqueueRequest(Request<?> request){
        request.setTag(getRequestTag());
        requestQueue.add(request);
    }

    /**
     * An already registered Callback, or a listener whose class is already registered, is ignored,
     * so attaching again adds no duplicate entry.
     */
    public void attachListener(Object listener){
        // Callbacks are matched by instance, other listeners by their class
        if (listener instanceof GlobalScope.Callback){
            if (getListenerRegistry().isRegistered(listener, null))
                return;
        }else {
            if (getListenerRegistry().isRegistered(listener.getClass(), null)){
                return;
            }
        }
        getListenerRegistry().register(listener);
    }

    public void detachListener(Object listener){
        getListenerRegistry().unregister(listener);
    }

    public void dispatchListener(Object transmitter){
    }

    protected JokeScope createJokeScope(Bundle args) {
        return null;
    }

    public JokeScope buildJokeScope(Bundle args){
        JokeScope jokeScope = createJokeScope(args);
        if (jokeScope != null){
            jokeScope.registerGlobalScope();
        }
        return jokeScope;
    }

    protected ScopeHandler createHandler(Bundle args) {
        return null;
    }

    public ScopeHandler buildHandler(Bundle args){
        ScopeHandler handler = createHandler(args);
        if (handler != null){
            handler.registerGlobalScope();
        }
        return handler;
    }

}
