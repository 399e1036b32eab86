/*
 * Click listener on the retry text of the error layout; each click calls retry() on the view's
 * PlayerControl.
 */
package com.brirenix.boringcore.media;

import android.view.View;

import com.ali.fixHelper;

class RetryClickListener implements View.OnClickListener {
    SmallVideoView videoView;

    static {
        fixHelper.fixfunc(new int[]{8143, 8144});
    }

    RetryClickListener(SmallVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View v) {
        videoView.listener.retry();
    }
}
