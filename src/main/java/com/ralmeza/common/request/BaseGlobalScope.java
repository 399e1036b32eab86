/*
 * A skeleton ScopeHandler with a public volatile state field and no-op register and unregister
 * hooks.
 */
package com.ralmeza.common.request;

public abstract class BaseGlobalScope implements ScopeHandler {
    public volatile GlobalScope.State state;

    @Override
    public void registerGlobalScope(){
    }

    @Override
    public void unregisterGlobalScope(){
    }
}
