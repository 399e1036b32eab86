/*
 * Click listener on the play button that calls SmallVideoView.onDoubleTap, so a tap here and a
 * double tap share the same lock and null checks.
 */
package com.brirenix.boringcore.media;

import android.view.View;

import com.ali.fixHelper;

class PlayClickListener implements View.OnClickListener {
    SmallVideoView videoView;

    static {
        fixHelper.fixfunc(new int[]{7010, 7011});
    }

    PlayClickListener(SmallVideoView videoView) {
        this.videoView = videoView;
    }

    /** Plays or pauses, as a double tap does. */
    @Override
    public void onClick(View v) {
        videoView.onDoubleTap();
    }
}
