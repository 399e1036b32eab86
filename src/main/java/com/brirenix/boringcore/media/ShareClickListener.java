/*
 * Click listener on the share button: when the view's PlayerControl is a VideoPresenter it calls
 * that presenter's showControls(); any other PlayerControl, or none, leaves the click without
 * effect.
 */
package com.brirenix.boringcore.media;

import android.view.View;

import com.ali.fixHelper;

class ShareClickListener implements View.OnClickListener {
    SmallVideoView videoView;

    static {
        fixHelper.fixfunc(new int[]{8265, 8266});
    }

    ShareClickListener(SmallVideoView videoView) {
        this.videoView = videoView;
    }

    /** Opens the video's share menu. */
    @Override
    public void onClick(View v) {
        if (videoView.listener instanceof VideoPresenter) {
            ((VideoPresenter) videoView.listener).showControls();
        }
    }
}
