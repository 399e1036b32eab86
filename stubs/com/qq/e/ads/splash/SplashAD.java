// Stand-in for Tencent GDT's splash ad: it never shows an ad and reports "no ad" on the main looper.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class SplashAD {
    public static final int NO_AD = -1;

    public SplashAD(Activity activity, ViewGroup container, String appId, String posId, SplashADListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(NO_AD));
        }
    }
}
