package com.ralmeza.common.tools.update;

import android.util.Log;

/**
 * Log of the update classes: d debug, w warning, e error.
 */
class LogUtils {
    private static final String TAG = "Update";

    static void d(String msg) {
        Log.d(TAG, msg);
    }

    static void w(String msg) {
        Log.w(TAG, msg);
    }

    static void e(String msg) {
        Log.e(TAG, msg);
    }
}
