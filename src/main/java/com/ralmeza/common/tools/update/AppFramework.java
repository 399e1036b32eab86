package com.ralmeza.common.tools.update;

import android.content.Context;

import com.ralmeza.common.app.AppContext;

/**
 * The application context, as the library holds it in AppContext.
 */
class AppFramework {

    static Context getContext() {
        return AppContext.getInstance().getAppContext();
    }
}
