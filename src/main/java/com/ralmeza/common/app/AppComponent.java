package com.ralmeza.common.app;

/**
 * What the host app tells the library about itself.
 */
public interface AppComponent {
    /** The package name the app was built with; ShareHandler compares the running one against it. */
    String getPackageName();

    String getWeChatAppId();
}
