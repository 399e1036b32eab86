package com.brirenix.boringcore.media;

import android.view.View;

import com.ali.fixHelper;

/**
 * Returning true from onLongClick consumes the press, so no ordinary click follows it.
 */
class LongPressListener implements View.OnLongClickListener {
    SmallVideoView videoView;

    static {
        fixHelper.fixfunc(new int[]{6974, 6975});
    }

    LongPressListener(SmallVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public native boolean onLongClick(View v);
}
