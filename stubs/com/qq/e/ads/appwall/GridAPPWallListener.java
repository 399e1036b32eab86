// Stand-in for Tencent GDT's grid app-wall listener interface (the callbacks the app implements).
package com.qq.e.ads.appwall;

public interface GridAPPWallListener {
    void onADDismissed();

    void onADPresent();

    void onNoAD(int errorCode);
}
