// Stand-in for Tencent GDT's grid app wall: show() never shows a wall and reports "no ad" on the main looper.
package com.qq.e.ads.appwall;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class GridAPPWall {
    public static final int NO_AD = -1;

    private final GridAPPWallListener listener;

    public GridAPPWall(Activity activity, String appId, String posId, GridAPPWallListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(NO_AD));
        }
    }
}
