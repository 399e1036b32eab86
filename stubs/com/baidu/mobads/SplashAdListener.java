// Stand-in for Baidu Mobads' splash listener interface (the callbacks the app implements).
package com.baidu.mobads;

public interface SplashAdListener {
    void onAdClick();

    void onAdDismissed();

    void onAdFailed(String reason);

    void onAdPresent();
}
