/*
 * Is one step of the presenter's progress display: each run calls refresh, which posts this same
 * runnable again a second later while the video plays.
 */
package com.brirenix.boringcore.media;

import com.ali.fixHelper;

class VideoPresenterUpdateRunnable implements Runnable {

    VideoPresenter presenter;

    static {
        fixHelper.fixfunc(new int[]{8357, 8358});
    }

    VideoPresenterUpdateRunnable(VideoPresenter presenter) {
        this.presenter = presenter;
    }

    /** The time shown moves on. */
    @Override
    public void run() {
        presenter.refresh();
    }
}
