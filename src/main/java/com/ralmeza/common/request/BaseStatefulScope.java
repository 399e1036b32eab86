/*
 * A skeleton JokeScope whose state is volatile, so a value set on one thread is visible to others;
 * register and unregister do nothing by default.
 */
package com.ralmeza.common.request;

public abstract class BaseStatefulScope implements JokeScope {
    private volatile GlobalScope.State mState;

    public GlobalScope.State getState() {
        return mState;
    }

    public void setState(GlobalScope.State state){
        mState = state;
    }

    @Override
    public void registerGlobalScope() {
    }

    @Override
    public void unregisterGlobalScope() {
    }

}
