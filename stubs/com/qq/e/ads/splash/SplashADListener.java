// Stand-in for Tencent GDT's splash listener interface (the callbacks the app implements).
package com.qq.e.ads.splash;

public interface SplashADListener {
    void onADClicked();

    void onADDismissed();

    void onADPresent();

    void onNoAD(int errorCode);
}
