/*
 * Click listener for the full-screen button, which setSimplifiedMode shows only in a row's view;
 * each click calls enterFullscreen() on the view's PlayerControl.
 */
package com.brirenix.boringcore.media;

import android.view.View;

import com.ali.fixHelper;

class FullscreenClickListener implements View.OnClickListener {
    SmallVideoView videoView;

    static {
        fixHelper.fixfunc(new int[]{3523, 3524});
    }

    FullscreenClickListener(SmallVideoView videoView) {
        this.videoView = videoView;
    }

    /** Asks for full screen. */
    @Override
    public void onClick(View v) {
        videoView.listener.enterFullscreen();
    }
}
