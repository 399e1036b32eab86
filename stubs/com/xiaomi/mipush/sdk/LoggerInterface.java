// Stand-in for the Xiaomi MiPush client SDK: the app's log sink (a = log).
package com.xiaomi.mipush.sdk;

public interface LoggerInterface {
    void a(String content, Throwable throwable);

    void a(String content);
}
