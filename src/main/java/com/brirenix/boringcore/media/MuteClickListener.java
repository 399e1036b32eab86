/*
 * Click listener for the mute button, whose selected state serves as the mute flag.
 */
package com.brirenix.boringcore.media;

import android.view.View;

import com.ali.fixHelper;

class MuteClickListener implements View.OnClickListener {
    SmallVideoView videoView;

    static {
        fixHelper.fixfunc(new int[]{8229, 8230});
    }

    MuteClickListener(SmallVideoView videoView) {
        this.videoView = videoView;
    }

    /** Mutes the video or turns its sound back on. */
    @Override
    public void onClick(View v) {
        v.setSelected(!v.isSelected());
        // The flag is read after the flip, so a first click on an unselected button calls mute().
        if (v.isSelected()) {
            videoView.listener.mute();
        } else {
            videoView.listener.unmute();
        }
    }
}
