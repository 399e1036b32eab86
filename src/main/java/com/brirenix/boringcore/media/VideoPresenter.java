package com.brirenix.boringcore.media;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Handler;

import com.ali.fixHelper;
import com.brirenix.boringcore.bean.WuliaoItem;
import com.brirenix.boringcore.media.player.PlayerCallback;
import com.brirenix.boringcore.media.player.PlayerControl;
import com.ralmeza.common.share.ShareApi;

/**
 * Implements both PlayerCallback and PlayerControl, so the same object receives the callback
 * methods and serves the control methods.
 */
public class VideoPresenter implements PlayerCallback, PlayerControl {

    static {
        fixHelper.fixfunc(new int[]{2586, 2587, 2588, 2589, 2590, 2591, 2592, 2593, 2594, 2595, 2596, 2597, 2598, 2599,
                2600, 2601, 2602, 2603, 2604, 2605, 2606, 2607, 2608, 2609, 2610, 2611, 2612, 2613});
    }

    public native void bind();

    @Override
    public native void setProgress(int progress);

    @Override
    native public void setSize(int w, int h);

    @Override
    native public void setSurface(SurfaceTexture surface);

    native public void setCallback(PresenterCallback callback);

    native public void setImageLoader(ShareApi imageLoader);

    native public void unbind();

    native public void showControls();

    @Override
    native public void onVisibilityChanged(int visibility);

    @Override
    native public void play();

    @Override
    native public void pausePlayback();

    @Override
    native public void stopPlayback();

    @Override
    native public void mute();

    @Override
    native public void unmute();

    @Override
    native public void showCover();

    @Override
    native public void hideCover();

    @Override
    native public void onBufferingStart();

    @Override
    native public void onBufferingEnd();

    @Override
    native public void onCompletion();

    @Override
    native public void onError();

    @Override
    native public void enterFullscreen();

    @Override
    native public void exitFullscreen();

    @Override
    native public void retry();

    @Override
    native public void replay();

    @Override
    native public void showLoading();

    @Override
    native public void hideLoading();

    native public void refresh();
    WuliaoItem item;
    private boolean muted;
    VideoPlayer player;
    SmallVideoView view;
    Handler handler;
    Runnable updateTask;
    SurfaceTexture surfaceTexture;

    private boolean playing;

    private PresenterCallback callback;
    private ShareApi imageLoader;

    private boolean fullscreen;

    private boolean ready;

    private Object lock;

    private Bitmap cover;

    private boolean attached;

    /**
     * Has a single method, so on Java 8 or later it can be implemented with a lambda.
     */
    public interface PresenterCallback {
        void onReady();
    }

    public VideoPresenter(SmallVideoView view, WuliaoItem item) {
    }

    /**
     * Static factory that only forwards to the constructor. Both take the view and the item.
     */
    public static VideoPresenter create(SmallVideoView view, WuliaoItem item) {
        return new VideoPresenter(view, item);
    }
}
