/*
 * A GlobalScope that handles a request by category and type, taking a payload, a callback and
 * extras.
 */
package com.ralmeza.common.request;

import android.os.Bundle;

public interface ScopeHandler extends GlobalScope {
    boolean handle(int category, int type, Object payload, GlobalScope.Callback listener, Bundle extra);
}
