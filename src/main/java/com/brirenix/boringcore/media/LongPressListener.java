/*
 * Long-click listener on the video texture: when the view's PlayerControl is a VideoPresenter,
 * that presenter's showControls() runs; otherwise nothing happens.
 */
package com.brirenix.boringcore.media;

import android.view.View;

import com.ali.fixHelper;

class LongPressListener implements View.OnLongClickListener {
    SmallVideoView videoView;

    static {
        fixHelper.fixfunc(new int[]{6974, 6975});
    }

    LongPressListener(SmallVideoView videoView) {
        this.videoView = videoView;
    }

    /** A long press on the video opens its share menu. */
    @Override
    public boolean onLongClick(View v) {
        if (videoView.listener instanceof VideoPresenter) {
            ((VideoPresenter) videoView.listener).showControls();
        }
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
