/*
 * Click listener for SmallVideoView's back button; each click calls exitFullscreen() on the view's
 * PlayerControl, which must already be set through setVideoViewListener.
 */
package com.brirenix.boringcore.media;

import android.view.View;

import com.ali.fixHelper;

class BackClickListener implements View.OnClickListener {
    SmallVideoView videoView;

    static {
        fixHelper.fixfunc(new int[]{6932, 6933});
    }

    BackClickListener(SmallVideoView videoView) {
        this.videoView = videoView;
    }

    /** Leaves full screen. */
    @Override
    public void onClick(View v) {
        videoView.listener.exitFullscreen();
    }
}
