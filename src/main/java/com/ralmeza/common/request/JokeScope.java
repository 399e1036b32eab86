/*
 * A GlobalScope that requests jokes by order and page, taking a payload, a callback and extras.
 */
package com.ralmeza.common.request;

import android.os.Bundle;

public interface JokeScope extends GlobalScope {
    boolean requestJokes(int orderBy, int page, Object payload, GlobalScope.Callback listener, Bundle extra);
}
