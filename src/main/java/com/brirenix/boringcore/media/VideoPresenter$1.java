package com.brirenix.boringcore.media;

import com.ali.fixHelper;

/**
 * Holds a strong reference to its presenter, so that presenter stays reachable while this Runnable
 * is queued or held.
 */
class VideoPresenter$1 implements Runnable {

    VideoPresenter presenter;

    static {
        fixHelper.fixfunc(new int[]{8357, 8358});
    }

    VideoPresenter$1(VideoPresenter presenter) {
        this.presenter = presenter;
    }

    /** The time shown moves on. */
    @Override
    public void run() {
        presenter.refresh();
    }
}
