package com.brirenix.boringcore.media;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener holding a strong reference to the SmallVideoView it serves.
 */
class LockClickListener implements View.OnClickListener {
    SmallVideoView videoView;

    static {
        fixHelper.fixfunc(new int[]{8195, 8196});
    }

    LockClickListener(SmallVideoView videoView) {
        this.videoView = videoView;
    }

    /** Locks the controls (only the lock shows, and gestures do nothing) or unlocks them. */
    @Override
    public void onClick(View v) {
        v.setSelected(!v.isSelected());
        videoView.showControls();
    }
}
