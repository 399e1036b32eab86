/*
 * Keeps the context it is built with and answers the ad callback's onReady through a native
 * method.
 */
package com.ralmeza.ralmeza_add_library.appwall;

import android.content.Context;

import com.ali.fixHelper;
import com.ralmeza.ralmeza_add_library.ads.AdCallback;

public class AppWallHolder implements AdCallback {

    private Context context;

    static {
        fixHelper.fixfunc(new int[]{6180, 6181});
    }

    public AppWallHolder(Context context) {
        this.context = context;
    }

    @Override
    public native void onReady();
}
