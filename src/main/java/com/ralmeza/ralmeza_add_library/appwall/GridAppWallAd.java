package com.ralmeza.ralmeza_add_library.appwall;

import android.content.Context;
import android.view.View;

import com.ali.fixHelper;
import com.ralmeza.ralmeza_add_library.ads.AdCallback;
import com.qq.e.ads.appwall.GridAPPWallListener;

public class GridAppWallAd implements AdCallback {

    private Context context;
    /**
     * Not set by the constructor, so it stays null until assigned elsewhere in this class.
     */
    private GridAPPWallListener listener;

    static {
        fixHelper.fixfunc(new int[]{6163, 6164, 6165, 6166});
    }

    public GridAppWallAd(Context context) {
        this.context = context;
    }

    @Override
    public native void onReady();

    /**
     * Two overloads share the name a; callers pick one by argument type.
     */
    public native void a(View view);

    public native void a(GridAPPWallListener listener);
}
