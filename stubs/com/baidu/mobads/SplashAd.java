// Stand-in for Baidu Mobads' splash ad: it never shows an ad and reports "no ad" on the main looper.
package com.baidu.mobads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class SplashAd {
    public SplashAd(Context context, ViewGroup container, SplashAdListener listener, String adPlaceId) {
        this(context, container, listener, adPlaceId, true);
    }

    public SplashAd(Context context, ViewGroup container, SplashAdListener listener, String adPlaceId,
            boolean canClick) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailed("no ad"));
        }
    }
}
