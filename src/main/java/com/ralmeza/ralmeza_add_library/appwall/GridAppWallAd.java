package com.ralmeza.ralmeza_add_library.appwall;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.ali.fixHelper;
import com.ralmeza.ralmeza_add_library.AdSdk;
import com.ralmeza.ralmeza_add_library.ads.AdCallback;
import com.qq.e.ads.appwall.GridAPPWall;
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

    /** Shows GDT's grid app wall over the activity, under the app's GDT id and app wall position. */
    @Override
    public void onReady() {
        new GridAPPWall((Activity) context, AdSdk.getSecondaryKey(0), AdSdk.getSecondaryKey(3), listener).show();
    }

    /**
     * Shows the wall from a view, over the activity that the view is in when the context is none.
     */
    public void show(View view) {
        if (!(context instanceof Activity)) {
            context = view.getContext();
        }
        onReady();
    }

    public void setListener(GridAPPWallListener listener) {
        this.listener = listener;
    }
}
