package com.brirenix.boringcore.media;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener holding a strong reference to the SmallVideoView it serves.
 */
class ShareClickListener implements View.OnClickListener {
    SmallVideoView videoView;

    static {
        fixHelper.fixfunc(new int[]{8265, 8266});
    }

    ShareClickListener(SmallVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public native void onClick(View v);
}
