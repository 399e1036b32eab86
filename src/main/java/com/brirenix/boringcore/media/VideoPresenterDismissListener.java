/*
 * Set on the presenter's share menu by showControls, so closing the menu, whether through an
 * action or not, gives the presenter's view its playback controls back.
 */
package com.brirenix.boringcore.media;

import android.widget.PopupWindow;

import com.ali.fixHelper;
import com.ralmeza.common.ui.view.ActionPopupWindow;

class VideoPresenterDismissListener implements PopupWindow.OnDismissListener {

    VideoPresenter presenter;
    ActionPopupWindow popup;

    static {
        fixHelper.fixfunc(new int[]{8737, 8738});
    }

    VideoPresenterDismissListener(VideoPresenter presenter, ActionPopupWindow popup) {
        this.presenter = presenter;
        this.popup = popup;
    }

    /** The video's controls show again (and hide by themselves while it plays). */
    @Override
    public void onDismiss() {
        presenter.view.showControls();
    }
}
