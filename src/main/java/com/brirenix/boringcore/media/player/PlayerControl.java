package com.brirenix.boringcore.media.player;

import android.graphics.SurfaceTexture;

/**
 * What SmallVideoView asks of its presenter: the surface and the user's controls.
 */
public interface PlayerControl {
    void setSurface(SurfaceTexture surface);

    void onVisibilityChanged(int visibility);

    void play();

    void pausePlayback();

    void stopPlayback();

    void mute();

    void unmute();

    void enterFullscreen();

    void exitFullscreen();

    void retry();

    void replay();
}
