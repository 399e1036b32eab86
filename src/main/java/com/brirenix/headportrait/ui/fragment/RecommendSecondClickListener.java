package com.brirenix.headportrait.ui.fragment;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener bound to one RecommendFragment; it reaches the fragment's private view fields
 * only through the access$ methods.
 */
class RecommendSecondClickListener implements View.OnClickListener {
    RecommendFragment fragment;

    // Registers the native bodies of this class's methods.
    static {
        fixHelper.fixfunc(new int[]{11570, 11571});
    }

    RecommendSecondClickListener(RecommendFragment fragment) {
    }

    @Override
    public native void onClick(View v);
}
