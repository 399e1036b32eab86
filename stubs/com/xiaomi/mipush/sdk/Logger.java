// Stand-in for the Xiaomi MiPush client SDK: keeps the app's log sink.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class Logger {
    private static LoggerInterface logger;

    public static void setLogger(Context context, LoggerInterface newLogger) {
        logger = newLogger;
    }

    public static LoggerInterface getLogger() {
        return logger;
    }
}
