package com.brirenix.boringcore.media.player;

/**
 * What VideoPlayer reports to the presenter of the playing row.
 */
public interface PlayerCallback {
    void setProgress(int progress);

    void setSize(int w, int h);

    void onBufferingStart();

    void onBufferingEnd();

    void onCompletion();

    void onError();

    void showLoading();

    void hideLoading();

    void showCover();

    void hideCover();
}
