/*
 * Thin wrappers that write debug-level messages through android.util.Log.d.
 */
package com.ralmeza.common.logger;

import android.util.Log;

/**
 * The library's debug log.
 */
public class MyLog {

    public static void log(String tag, String msg) {
        // String.valueOf turns a null message into the text null.
        Log.d(tag, String.valueOf(msg));
    }

    public static void log(String tag, String msg, Throwable tr) {
        Log.d(tag, String.valueOf(msg), tr);
    }
}
