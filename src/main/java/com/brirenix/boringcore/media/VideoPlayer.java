package com.brirenix.boringcore.media;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.Surface;

import com.ali.fixHelper;
import com.brirenix.boringcore.bean.WuliaoItem;
import com.brirenix.boringcore.media.player.PlayerCallback;

/**
 * Implements the five MediaPlayer listener interfaces so one object can be registered for
 * buffering, completion, error, prepared and video size events.
 */
public class VideoPlayer implements MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnVideoSizeChangedListener {

    native private void stopPlayback();

    native private void pausePlayback();

    native private void startPlayback();

    native public void seekTo(int position);

    native private void resetPlayer();

    native private void releasePlayer();

    native private void onSurfaceReady();

    native private String getStateName(int state);

    native public void setSurfaceTexture(SurfaceTexture surfaceTexture);

    native public void setItem(WuliaoItem item);

    native public void setListener(PlayerCallback callback);

    native public void start();

    native public void pause();

    native public void stop();


    native public void release();


    native public void reset();

    native public int getCurrentPosition();

    native public int getDuration();

    native public WuliaoItem getItem();

    native public boolean isPrepared();


    /**
     * MediaPlayer reports percent in the range 0 to 100.
     */
    @Override
    native public void onBufferingUpdate(MediaPlayer mp, int percent);

    @Override
    native public void onCompletion(MediaPlayer mp);

    /**
     * Returning false makes MediaPlayer go on to call onCompletion as well. Returning true marks
     * the error as handled.
     */
    @Override
    native public boolean onError(MediaPlayer mp, int what, int extra);

    @Override
    native public void onPrepared(MediaPlayer mp);

    @Override
    native public void onVideoSizeChanged(MediaPlayer mp, int width, int height);


    private WuliaoItem item;
    private MediaPlayer mediaPlayer;
    private boolean prepared;
    private int position;
    private Surface surface;
    private PlayerCallback listener;
    private PlayerHandler handler;
    private int state;
    native private String getErrorMessage(int what);

    private static VideoPlayer instance;

    static {
        fixHelper.fixfunc(new int[]{571, 572, 573, 574, 575, 576, 577, 578, 579, 580, 581, 582, 583, 584, 585, 586, 587,
                588, 589, 590, 591, 592, 593, 594, 595, 596, 597});
        initStatics();
    }

    /**
     * Clearing instance makes the next getInstance call build a fresh player. A player handed out
     * earlier is not released here.
     */
    static void initStatics() {
        instance = null;
    }

    /**
     * Lazily creates one shared player. Synchronized so two threads cannot both see null and each
     * create one. The public constructor still allows separate instances outside this path.
     */
    public static synchronized VideoPlayer getInstance() {
        if (instance == null) {
            instance = new VideoPlayer();
        }
        return instance;
    }

    public VideoPlayer() {
    }

    /**
     * Non-static inner class, so each handler also keeps its enclosing VideoPlayer reachable.
     */
    private class PlayerHandler extends Handler {

        VideoPlayer player;

        static {
            fixHelper.fixfunc(new int[]{5016, 5017, 5018, 5019});
        }

        native public void handleState(int what);

        @Override
        native public void handleMessage(Message msg);

    }
}
