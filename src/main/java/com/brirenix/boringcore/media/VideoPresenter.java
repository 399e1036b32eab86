package com.brirenix.boringcore.media;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ali.fixHelper;
import com.brirenix.boringcore.bean.WuliaoItem;
import com.brirenix.boringcore.bus.events.BusEventPlayFullScreenVideo;
import com.brirenix.boringcore.bus.events.BusEventPlayFullScreenVideo2;
import com.brirenix.boringcore.media.player.PlayerCallback;
import com.brirenix.boringcore.media.player.PlayerControl;
import com.brirenix.boringcore.util.WuliaoShareUtil;
import com.brirenix.headportrait.R;
import com.ralmeza.common.share.ShareApi;
import com.ralmeza.common.ui.view.ActionPopupWindow;

import de.greenrobot.event.EventBus;

/**
 * Implements both PlayerCallback and PlayerControl, so the same object receives the callback
 * methods and serves the control methods.
 */
public class VideoPresenter implements PlayerCallback, PlayerControl {

    static {
        fixHelper.fixfunc(new int[]{2586, 2587, 2588, 2589, 2590, 2591, 2592, 2593, 2594, 2595, 2596, 2597, 2598, 2599,
                2600, 2601, 2602, 2603, 2604, 2605, 2606, 2607, 2608, 2609, 2610, 2611, 2612, 2613});
    }

    /**
     * Shows the item on the view (its cover and play button); when the player holds this item,
     * prepared or preparing (a row back from full screen, full screen itself, or a row bound again
     * when its list reloads), this presenter takes it over.
     */
    public void bind() {
        view.setVideoViewListener(this);
        view.setTitle(item.getTitle() != null ? item.getTitle() : item.getContent());
        view.setThumb(item.getThumb());
        view.setVideoLength(item.getDuration());
        view.showCover();
        WuliaoItem held = player.getItem();
        if (held != null && held.getType() == item.getType() && held.getId() == item.getId()
                && (player.isPrepared() || player.isPreparing())) {
            item = held;
            player.setListener(this);
            attached = true;
            refresh();
            if (player.isPlaying()) {
                hideCover();
            } else if (!player.isPrepared()) {
                showLoading();
            }
        }
    }

    /** Buffered percent of the video. */
    @Override
    public void setProgress(int progress) {
        view.setCurrentBuffProgress(progress);
    }

    @Override
    public void setSize(int w, int h) {
        view.setVideoSize(w, h);
    }

    @Override
    public void setSurface(SurfaceTexture surface) {
        surfaceTexture = surface;
        if (attached) {
            player.setSurfaceTexture(surface);
        }
    }

    public void setCallback(PresenterCallback callback) {
        this.callback = callback;
    }

    public void setImageLoader(ShareApi imageLoader) {
        this.imageLoader = imageLoader;
    }

    /** A row of the recommended grid: its full screen goes to RecommendFragment (BusEventPlayFullScreenVideo2). */
    public void setGridRow(boolean gridRow) {
        this.gridRow = gridRow;
    }

    /** The view goes away: a video that is still this presenter's stops. */
    public void unbind() {
        handler.removeCallbacks(updateTask);
        if (attached) {
            attached = false;
            player.release();
        }
    }

    /** The share menu of the item (the row menu's five shares, the picture being the video's frame). */
    public void showControls() {
        ActionPopupWindow popup = new ActionPopupWindow((Activity) view.getContext());
        ViewGroup actions = (ViewGroup) popup.getContentView().findViewById(R.id.ll_popupwindow);
        String[] labels = view.getResources().getStringArray(R.array.feed_share_actions);
        for (int i = 0; i < labels.length && i < actions.getChildCount(); i++) {
            ((TextView) actions.getChildAt(i)).setText(labels[i]);
        }
        cover = WuliaoShareUtil.captureView(view);
        popup.setActions(new VideoPresenter$2(this, popup), new VideoPresenter$3(this, popup),
                new VideoPresenter$4(this, popup), new VideoPresenter$5(this, popup), new VideoPresenter$6(this, popup));
        popup.setOnDismissListener(new VideoPresenterDismissListener(this, popup));
        popup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    @Override
    native public void onVisibilityChanged(int visibility);

    /** Plays on from where the player is when it holds this item, else prepares the item's video (the row playing before stops). */
    @Override
    public void play() {
        player.setListener(this);
        attached = true;
        if (surfaceTexture != null) {
            player.setSurfaceTexture(surfaceTexture);
        }
        if (player.getItem() == item && player.isPrepared()) {
            player.start();
        } else {
            player.setItem(item);
        }
        player.setVolume(muted ? 0f : 1f);
    }

    @Override
    public void pausePlayback() {
        player.pause();
        playing = false;
        refresh();
        view.showPaused();
    }

    @Override
    native public void stopPlayback();

    @Override
    public void mute() {
        muted = true;
        player.setVolume(0f);
    }

    @Override
    public void unmute() {
        muted = false;
        player.setVolume(1f);
    }

    /** The player is not (or no longer) this presenter's: the view shows the cover. */
    @Override
    public void showCover() {
        attached = false;
        playing = false;
        ready = false;
        handler.removeCallbacks(updateTask);
        view.showCover();
    }

    /** The video plays: the view shows it and its time runs. */
    @Override
    public void hideCover() {
        playing = true;
        view.showPlaying();
        refresh();
    }

    @Override
    native public void onBufferingStart();

    @Override
    native public void onBufferingEnd();

    @Override
    public void onCompletion() {
        playing = false;
        handler.removeCallbacks(updateTask);
        view.updateProgress(player.getDuration(), player.getDuration());
        view.showPaused();
        view.setCompleteRLVisibility(View.VISIBLE);
    }

    @Override
    public void onError() {
        playing = false;
        handler.removeCallbacks(updateTask);
        view.setLoadingVisibility(View.GONE);
        view.setErrorRLVisibility(View.VISIBLE);
    }

    /** Asks the screen of the row to show the video full screen (playing it first if it is not yet). */
    @Override
    public void enterFullscreen() {
        if (!attached) {
            play();
        }
        fullscreen = true;
        EventBus.getDefault().post(gridRow ? new BusEventPlayFullScreenVideo2() : new BusEventPlayFullScreenVideo());
    }

    /** Back from full screen: its screen closes and the row takes the video over. */
    @Override
    public void exitFullscreen() {
        Activity activity = (Activity) view.getContext();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void retry() {
        view.setErrorRLVisibility(View.GONE);
        play();
    }

    @Override
    public void replay() {
        view.setCompleteRLVisibility(View.GONE);
        player.seekTo(0);
        play();
    }

    @Override
    public void showLoading() {
        view.setErrorRLVisibility(View.GONE);
        view.setLoadingVisibility(View.VISIBLE);
    }

    /** Prepared: the row's screen learns which row plays. */
    @Override
    public void hideLoading() {
        ready = true;
        view.setLoadingVisibility(View.GONE);
        if (callback != null) {
            callback.onReady();
        }
    }

    /** Shows the time, again each second while the video plays. */
    public void refresh() {
        view.updateProgress(player.getCurrentPosition(), player.getDuration());
        handler.removeCallbacks(updateTask);
        if (playing) {
            handler.postDelayed(updateTask, 1000);
        }
    }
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

    private boolean gridRow;

    /**
     * Has a single method, so on Java 8 or later it can be implemented with a lambda.
     */
    public interface PresenterCallback {
        void onReady();
    }

    public VideoPresenter(SmallVideoView view, WuliaoItem item) {
        this.view = view;
        this.item = item;
        player = VideoPlayer.getInstance();
        handler = new Handler(Looper.getMainLooper());
        updateTask = new VideoPresenterUpdateRunnable(this);
    }

    /** Lets the share actions reach the share handler. */
    static ShareApi getShareApi(VideoPresenter presenter) {
        return presenter.imageLoader;
    }

    /** Lets the share actions reach the frame taken when the menu opened. */
    static Bitmap getCover(VideoPresenter presenter) {
        return presenter.cover;
    }

    /**
     * Static factory that only forwards to the constructor. Both take the view and the item.
     */
    public static VideoPresenter create(SmallVideoView view, WuliaoItem item) {
        return new VideoPresenter(view, item);
    }
}
