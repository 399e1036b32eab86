package com.brirenix.boringcore.media;

import android.view.View;

import com.ali.fixHelper;
import com.ralmeza.common.ui.view.ActionPopupWindow;

/**
 * Holds strong references to its presenter and popup. Both stay reachable while a view keeps this
 * listener.
 */
class VideoPresenter$5 implements View.OnClickListener {

    VideoPresenter presenter;
    ActionPopupWindow popup;

    static {
        fixHelper.fixfunc(new int[]{8863, 8864});
    }

    VideoPresenter$5(VideoPresenter presenter, ActionPopupWindow popup) {
    }

    @Override
    native public void onClick(View v);
}
