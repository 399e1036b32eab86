package com.brirenix.headportrait.ui.fragment;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener bound to one RecommendFragment. Its type also serves as the unread marker
 * parameter of BusEvent_SaveRecFaces.
 */
class RecommendFirstClickListener implements View.OnClickListener {
    RecommendFragment fragment;

    // Registers the native bodies of this class's methods.
    static {
        fixHelper.fixfunc(new int[]{11488, 11489});
    }

    RecommendFirstClickListener(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    /** The retry view: load again. */
    @Override
    public void onClick(View v) {
        fragment.refresh();
    }
}
