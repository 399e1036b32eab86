package com.brirenix.boringcore.holder;

import com.ali.fixHelper;
import com.brirenix.boringcore.media.VideoPresenter;

/**
 * Presenter callback bound to a single VideoHolder, set only in the constructor.
 */
class VideoReadyCallback implements VideoPresenter.PresenterCallback {
    static{fixHelper.fixfunc(new int[]{4717,4718});}

    VideoHolder holder;

    VideoReadyCallback(VideoHolder holder) {
        this.holder = holder;
    }

    /** The row's video is ready: its adapter learns which row plays. */
    @Override
    public void onReady() {
        if (VideoHolder.getCallback(holder) != null) {
            VideoHolder.getCallback(holder).onPrepared();
        }
    }
}
