/*
 * Plays one feed item's video at a time on a single android MediaPlayer, shared through
 * getInstance, for whichever PlayerCallback is set. Besides the MediaPlayer it keeps a prepared
 * flag, a saved position and a state code, so a start, pause or seek asked for before preparation
 * ends takes effect in onPrepared. The public start, pause, stop, release and reset calls go
 * through PlayerHandler, which runs the private playback methods on the main thread. setItem must
 * come before start for anything to play, while setSurfaceTexture may come before or after it.
 */
package com.brirenix.boringcore.media;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;

import com.ali.fixHelper;
import com.brirenix.boringcore.bean.WuliaoItem;
import com.brirenix.boringcore.media.player.PlayerCallback;

public class VideoPlayer implements MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnVideoSizeChangedListener {

    /** Stops the video; its row shows the cover again. */
    private void stopPlayback() {
        // Only a prepared MediaPlayer is stopped. With prepared now false and the state STOPPED, a
        // later start() does nothing until setItem prepares a video again.
        if (prepared) {
            mediaPlayer.stop();
        }
        prepared = false;
        position = 0;
        state = STATE_STOPPED;
        if (listener != null) {
            listener.showCover();
        }
    }

    /** Pauses a playing video; one still preparing stays paused once it is ready. */
    private void pausePlayback() {
        // Other states return unchanged; for example, a pause after completion keeps
        // STATE_COMPLETED.
        if (state != STATE_PLAYING && state != STATE_PREPARING) {
            return;
        }
        if (prepared) {
            mediaPlayer.pause();
            position = mediaPlayer.getCurrentPosition();
        }
        // A PAUSED state set while still preparing is what keeps onPrepared from starting the
        // video.
        state = STATE_PAUSED;
    }

    /** Plays (on) the prepared video; one still preparing starts once it is ready. */
    private void startPlayback() {
        if (prepared) {
            mediaPlayer.start();
            state = STATE_PLAYING;
            listener.hideCover();
        } else if (state == STATE_PAUSED) {
            state = STATE_PREPARING;
        }
    }

    /** Goes to a position (ms); before the video is prepared, it starts from there. */
    public void seekTo(int position) {
        // Kept even when prepared, and onPrepared seeks to it, so seekTo(5000) before preparation
        // makes the video start at 5 s.
        this.position = position;
        if (prepared) {
            mediaPlayer.seekTo(position);
        }
    }

    /**
     * Returns the MediaPlayer to its idle state, which setDataSource needs, and clears the saved
     * position and state; the listener is not told.
     */
    private void resetPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
        prepared = false;
        position = 0;
        state = STATE_IDLE;
    }

    /** Lets the MediaPlayer and the item go; the row that played shows its cover. */
    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Nulled so that the next setItem builds a new MediaPlayer and registers its
            // listeners.
            mediaPlayer = null;
        }
        resetPlayer();
        item = null;
        if (listener != null) {
            listener.showCover();
        }
    }

    /** The video draws on the surface (none: sound only). */
    private void onSurfaceReady() {
        // Also called from setItem, so a surface set before the MediaPlayer existed is attached
        // then.
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    native private String getStateName(int state);

    /** The texture of the view that shows the video (null when it is gone). */
    public void setSurfaceTexture(SurfaceTexture surfaceTexture) {
        // Each call wraps the texture in a new Surface, so the previous one is released first.
        if (surface != null) {
            surface.release();
        }
        surface = surfaceTexture == null ? null : new Surface(surfaceTexture);
        onSurfaceReady();
    }

    /** Prepares the item's video (its videoUrl), which plays once prepared; the one before stops. */
    public void setItem(WuliaoItem item) {
        // This also zeroes the saved position, so a seek asked for before setItem is dropped.
        resetPlayer();
        this.item = item;
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnVideoSizeChangedListener(this);
        }
        onSurfaceReady();
        listener.showLoading();
        try {
            mediaPlayer.setDataSource(item.getVideoUrl());
            // Returns at once; onPrepared or onError follows on a later callback.
            mediaPlayer.prepareAsync();
            state = STATE_PREPARING;
        } catch (Exception e) {
            onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    /** The presenter that the player reports to from now on; the one before shows its cover. */
    public void setListener(PlayerCallback callback) {
        // Passing the same callback again does not send it to its cover, so a presenter that is
        // already listening keeps its video shown.
        if (listener != null && listener != callback) {
            listener.showCover();
        }
        listener = callback;
    }

    public void start() {
        handler.handleState(MSG_START);
    }

    public void pause() {
        handler.handleState(MSG_PAUSE);
    }

    public void stop() {
        handler.handleState(MSG_STOP);
    }


    public void release() {
        handler.handleState(MSG_RELEASE);
    }


    public void reset() {
        handler.handleState(MSG_RESET);
    }

    public int getCurrentPosition() {
        // Before preparation the MediaPlayer has no position to give, so the saved one stands in.
        return prepared ? mediaPlayer.getCurrentPosition() : position;
    }

    public int getDuration() {
        return prepared ? mediaPlayer.getDuration() : item != null ? item.getDuration() : 0;
    }

    public WuliaoItem getItem() {
        return item;
    }

    public boolean isPrepared() {
        return prepared;
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    public boolean isPreparing() {
        return state == STATE_PREPARING;
    }

    /** 0 mutes the video, 1 is full volume. */
    public void setVolume(float volume) {
        // With no MediaPlayer yet (before setItem) the volume is not kept; the presenter sets it
        // again after setItem.
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(volume, volume);
        }
    }


    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        listener.setProgress(percent);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        state = STATE_COMPLETED;
        listener.onCompletion();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning true marks the error as handled, so MediaPlayer does not go on to call
        // onCompletion. With prepared false, the getters fall back and start leaves the
        // MediaPlayer alone.
        prepared = false;
        state = STATE_ERROR;
        listener.onError();
        return true;
    }

    /** Seeks to a position asked for before, and plays unless paused meanwhile. */
    @Override
    public void onPrepared(MediaPlayer mp) {
        // Set before startPlayback, which tests it before calling MediaPlayer.start.
        prepared = true;
        listener.hideLoading();
        if (position > 0) {
            mp.seekTo(position);
        }
        if (state == STATE_PREPARING) {
            startPlayback();
        }
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        listener.setSize(width, height);
    }


    private WuliaoItem item;
    private MediaPlayer mediaPlayer;
    private boolean prepared;
    /**
     * In milliseconds: the start or seek point kept while the MediaPlayer cannot take it, 0 after
     * a reset.
     */
    private int position;
    private Surface surface;
    private PlayerCallback listener;
    private PlayerHandler handler;
    private int state;

    static final int STATE_ERROR = -1;
    static final int STATE_IDLE = 0;
    static final int STATE_PREPARING = 1;
    static final int STATE_PLAYING = 2;
    static final int STATE_PAUSED = 3;
    static final int STATE_COMPLETED = 4;
    static final int STATE_STOPPED = 5;
    static final int MSG_START = 1;
    static final int MSG_PAUSE = 2;
    static final int MSG_STOP = 3;
    static final int MSG_RELEASE = 4;
    static final int MSG_RESET = 5;
    native private String getErrorMessage(int what);

    private static VideoPlayer instance;

    static {
        fixHelper.fixfunc(new int[]{571, 572, 573, 574, 575, 576, 577, 578, 579, 580, 581, 582, 583, 584, 585, 586, 587,
                588, 589, 590, 591, 592, 593, 594, 595, 596, 597});
        initStatics();
    }

    static void initStatics() {
        instance = null;
    }

    /**
     * Synchronized so that two threads racing on first use get one instance.
     */
    public static synchronized VideoPlayer getInstance() {
        if (instance == null) {
            instance = new VideoPlayer();
        }
        return instance;
    }

    public VideoPlayer() {
        handler = new PlayerHandler();
    }

    private class PlayerHandler extends Handler {

        VideoPlayer player;

        static {
            fixHelper.fixfunc(new int[]{5016, 5017, 5018, 5019});
        }

        /** The MediaPlayer lives on the main thread: a call from another thread goes there as a message. */
        PlayerHandler() {
            // Bound to the main looper, so handleMessage runs on the main thread.
            super(Looper.getMainLooper());
            player = VideoPlayer.this;
        }

        public void handleState(int what) {
            // Off the main thread the code is sent as a message, and handleMessage calls back here
            // on the main thread, where this check passes; an unknown code does nothing.
            if (Looper.myLooper() != getLooper()) {
                sendEmptyMessage(what);
            } else if (what == MSG_START) {
                player.startPlayback();
            } else if (what == MSG_PAUSE) {
                player.pausePlayback();
            } else if (what == MSG_STOP) {
                player.stopPlayback();
            } else if (what == MSG_RELEASE) {
                player.releasePlayer();
            } else if (what == MSG_RESET) {
                player.resetPlayer();
            }
        }

        @Override
        public void handleMessage(Message msg) {
            handleState(msg.what);
        }

    }
}
