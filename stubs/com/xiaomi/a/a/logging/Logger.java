// Stand-in for a MiPush SDK internal: the SDK's log sink; error() forwards to the app's logger set by MiPush Logger.setLogger.
package com.xiaomi.a.a.logging;

import com.xiaomi.mipush.sdk.LoggerInterface;

public interface Logger {
    void log(String message);

    void log(String message, Throwable throwable);

    static void error(String message, Throwable throwable) {
        LoggerInterface sink = com.xiaomi.mipush.sdk.Logger.getLogger();
        if (sink != null) {
            sink.a(message, throwable);
        }
    }
}
