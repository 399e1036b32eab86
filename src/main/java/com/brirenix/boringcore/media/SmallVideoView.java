/*
 * Video player view built on a FrameLayout: once inflated, it looks up its children, gives each
 * button a listener holding this view, feeds every touch to a GestureDetector backed by
 * GestureListener, and registers itself for the TextureView's surface events. Button actions and
 * the surface go to the PlayerControl in listener, while public methods such as showCover,
 * showPlaying, showPaused, updateProgress and setCurrentBuffProgress set what is visible.
 * PlayerHandler hides the controls HIDE_DELAY after they show, but only while playing or locked. A
 * drag across the video keeps a pending time in progress and sends it to the VideoPlayer singleton
 * when the finger lifts.
 */
package com.brirenix.boringcore.media;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ali.fixHelper;
import com.brirenix.headportrait.R;
import com.bumptech.glide.Glide;
import com.brirenix.boringcore.media.gesture.GestureListener;
import com.brirenix.boringcore.media.gesture.TouchCallback;
import com.brirenix.boringcore.media.player.PlayerControl;

import java.lang.ref.WeakReference;
import java.util.Locale;

public class SmallVideoView extends FrameLayout implements TextureView.SurfaceTextureListener, TouchCallback {
    private RelativeLayout bufferLayout;
    private TextView bufferText;
    private RelativeLayout centerLayout;
    private ImageView centerIcon;
    private ExTextureView textureView;
    private ImageView thumbView;
    private LinearLayout loadingLayout;
    private ImageView maskView;
    private ImageView bufferIcon;
    private ImageView fullscreenButton;
    private ImageView playButton;
    private RelativeLayout loadingBar;
    private GestureDetector gestureDetector;
    private GestureListener controller;
    /**
     * Pending seek time in ms during a touch drag: copied from the seek bar when the drag starts,
     * moved by onScroll, committed by finishTouchSeek.
     */
    private int progress;
    private int bufferProgress;
    /**
     * Set by the first onScroll of a drag and cleared by finishTouchSeek; while set,
     * updateProgress leaves the seek bar where it is.
     */
    private boolean touchSeeking;
    /**
     * Public so the button listener classes can reach it; null until setVideoViewListener. Back,
     * Fullscreen, Mute, Replay and Retry clicks call into it directly, so it must be set before
     * those can be tapped.
     */
    public PlayerControl listener;
    private TextView currentTimeText;
    private TextView totalTimeText;
    private SeekBar seekBar;
    private LinearLayout seekBarLayout;
    private TextView bufferPercentText;
    private TextView durationText;
    private SurfaceTexture surfaceTexture;
    private LinearLayout topBar;
    private ImageView shareButton;
    private ImageView backButton;
    private TextView titleText;
    private ImageView rotateIcon;
    private ImageView replayButton;
    private RelativeLayout completeLayout;
    private TextView completeText;
    private RelativeLayout errorLayout;
    private TextView errorText;
    private TextView retryText;
    private ImageView muteButton;
    private RelativeLayout seekLayout;
    private ImageView lockButton;
    private RelativeLayout overlayLayout;
    /**
     * Video length in ms from setVideoLength; it bounds touch seeking, and 0 or less turns
     * onScroll off.
     */
    private int videoLength;
    private int screenWidth;
    private int screenHeight;
    private float downX;
    private float downY;
    PlayerHandler handler;
    private boolean simplifiedMode;
    static final int MSG_HIDE = 1;
    /**
     * Milliseconds the controls stay up after showControls or a locked single tap before
     * PlayerHandler may hide them.
     */
    static final int HIDE_DELAY = 3000;

    static {
        fixHelper.fixfunc(new int[]{766, 767, 768, 769, 770, 771, 772, 773, 774, 775, 776, 777, 778, 779, 780, 781, 782,
                783, 784, 785, 786, 787, 788, 789, 790, 791, 792, 793, 794, 795, 796, 797, 798, 799, 800, 801, 802, 803,
                804, 805, 806, 807});
    }

    /**
     * Holds the view through a WeakReference so a pending hide message does not keep a removed
     * view reachable; it uses the Looper of the thread that ran initViews.
     */
    private static class PlayerHandler extends Handler {
        WeakReference<SmallVideoView> ownerRef;

        static {
            fixHelper.fixfunc(new int[]{2441, 2442, 2443, 2444, 2445});
        }

        PlayerHandler(SmallVideoView owner) {
            this.ownerRef = new WeakReference(owner);
        }

        /** The controls hide in a while (unless shown again meanwhile). */
        public void scheduleHide() {
            // Removing first keeps at most one hide pending, so every call restarts the full
            // delay: shown at 0 ms and again at 2000 ms, the controls hide at 5000 ms, not 3000.
            removeMessages(MSG_HIDE);
            sendEmptyMessageDelayed(MSG_HIDE, HIDE_DELAY);
        }

        public void cancelHide() {
            removeMessages(MSG_HIDE);
        }

        public native void c();

        /** Hides the controls while the video plays (paused, they stay). */
        @Override
        public void handleMessage(Message msg) {
            SmallVideoView owner = ownerRef.get();
            // A collected owner drops the message. The lock counts like playing, so with the lock
            // selected the lone lock icon from onSingleTap is hidden too.
            if (owner != null && msg.what == MSG_HIDE && (owner.playButton.isSelected() || owner.lockButton.isSelected())) {
                owner.hideControls();
            }
        }
    }

    /**
     * Only inflation calls onFinishInflate, so a view built in code through these constructors
     * never runs initViews and its fields stay null.
     */
    public SmallVideoView(Context context) {
        super(context);
    }

    public SmallVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmallVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /** Finds the children, wires the buttons, the gestures and the texture, and shows the cover. */
    private void initViews() {
        // Each id must be in the layout inflated into this view; a missing one leaves its field
        // null, and the first use of that field throws.
        textureView = (ExTextureView) findViewById(R.id.videoTexture);
        thumbView = (ImageView) findViewById(R.id.videoThumb);
        centerLayout = (RelativeLayout) findViewById(R.id.videoCenter);
        playButton = (ImageView) findViewById(R.id.videoPlay);
        loadingLayout = (LinearLayout) findViewById(R.id.videoLoading);
        bufferText = (TextView) findViewById(R.id.videoLoadingText);
        topBar = (LinearLayout) findViewById(R.id.videoTop);
        backButton = (ImageView) findViewById(R.id.videoBack);
        titleText = (TextView) findViewById(R.id.videoTitle);
        shareButton = (ImageView) findViewById(R.id.videoShare);
        lockButton = (ImageView) findViewById(R.id.videoLock);
        seekBarLayout = (LinearLayout) findViewById(R.id.videoBottom);
        currentTimeText = (TextView) findViewById(R.id.videoCurrent);
        seekBar = (SeekBar) findViewById(R.id.videoSeekBar);
        totalTimeText = (TextView) findViewById(R.id.videoTotal);
        muteButton = (ImageView) findViewById(R.id.videoMute);
        fullscreenButton = (ImageView) findViewById(R.id.videoFullscreen);
        seekLayout = (RelativeLayout) findViewById(R.id.videoSeek);
        durationText = (TextView) findViewById(R.id.videoSeekTime);
        completeLayout = (RelativeLayout) findViewById(R.id.videoComplete);
        replayButton = (ImageView) findViewById(R.id.videoReplay);
        errorLayout = (RelativeLayout) findViewById(R.id.videoError);
        retryText = (TextView) findViewById(R.id.videoRetry);
        // The listener objects read this view's listener field at click time, so
        // setVideoViewListener may run after inflation.
        playButton.setOnClickListener(new PlayClickListener(this));
        fullscreenButton.setOnClickListener(new FullscreenClickListener(this));
        backButton.setOnClickListener(new BackClickListener(this));
        shareButton.setOnClickListener(new ShareClickListener(this));
        lockButton.setOnClickListener(new LockClickListener(this));
        muteButton.setOnClickListener(new MuteClickListener(this));
        replayButton.setOnClickListener(new ReplayClickListener(this));
        retryText.setOnClickListener(new RetryClickListener(this));
        textureView.setOnLongClickListener(new LongPressListener(this));
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        controller = new GestureListener(this);
        gestureDetector = new GestureDetector(getContext(), controller);
        textureView.setSurfaceTextureListener(this);
        // The handler must exist before showCover, since showCover calls hideControls, which calls
        // handler.cancelHide.
        handler = new PlayerHandler(this);
        showCover();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        surfaceTexture = surface;
        if (listener != null) {
            listener.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        surfaceTexture = null;
        if (listener != null) {
            listener.setSurface(null);
        }
        // Returning true lets the TextureView release the SurfaceTexture; the listener has already
        // been given null.
        return true;
    }

    /** The end of a drag across the video: the video goes to the time shown. */
    private void finishTouchSeek() {
        // Cleared first so the next updateProgress moves the bar again; setting the bar to
        // progress here places it at the chosen time without waiting for that call.
        touchSeeking = false;
        seekLayout.setVisibility(GONE);
        seekBar.setProgress(progress);
        VideoPlayer.getInstance().seekTo(progress);
    }

    private native void a(View view, int visibility);

    /** A time (ms) as minutes and seconds. */
    private String formatTime(int time) {
        // Minutes are not capped at 60: 125000 ms gives 02:05, and 3725000 ms gives 62:05.
        return String.format(Locale.US, "%02d:%02d", time / 60000, time / 1000 % 60);
    }

    /** The time played and the video's length (ms); the seek bar follows unless the user moves it. */
    public void updateProgress(int current, int duration) {
        // setVideoLength runs on every call, so the bar's max and the total time follow each
        // duration passed in. SeekBarListener also calls this during a drag; isPressed then skips
        // setProgress, and only the time text follows the finger.
        setVideoLength(duration);
        if (!touchSeeking && !seekBar.isPressed()) {
            seekBar.setProgress(current);
        }
        currentTimeText.setText(formatTime(current));
    }

    private native String b(int value);

    public native View getMaskView();

    public SurfaceTexture getTexture() {
        return surfaceTexture;
    }

    public void setVideoLength(int length) {
        // One value drives three things: the touch-seek range, the seek bar's max (so its progress
        // is in ms too) and the total time text.
        videoLength = length;
        seekBar.setMax(length);
        totalTimeText.setText(formatTime(length));
    }

    /** The video's size: its picture fills the view as far as its shape allows. */
    public void setVideoSize(int width, int height) {
        // Returns before layout (view size 0) or for an unknown video size, leaving the texture's
        // size as it was until a later call.
        if (width <= 0 || height <= 0 || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Fits the picture inside the view with its shape kept: a 1080x600 view and a 640x480
        // video give scale min(1.6875, 1.25) = 1.25 and an 800x600 texture, with space left at the
        // sides.
        float scale = Math.min(getWidth() / (float) width, getHeight() / (float) height);
        LayoutParams params = (LayoutParams) textureView.getLayoutParams();
        params.width = (int) (width * scale);
        params.height = (int) (height * scale);
        textureView.setLayoutParams(params);
    }

    public native void setCenterRLVisibility(int visibility);

    /** A row's view (simplified: no top bar or lock, a full-screen button) or the full screen's. */
    public void setSimplifiedMode(boolean simplifiedMode) {
        this.simplifiedMode = simplifiedMode;
        // Only the button changes here; the top bar and lock follow the new mode the next time
        // showControls runs.
        fullscreenButton.setVisibility(simplifiedMode ? VISIBLE : GONE);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setCompleteRLVisibility(int visibility) {
        completeLayout.setVisibility(visibility);
    }

    public void setErrorRLVisibility(int visibility) {
        errorLayout.setVisibility(visibility);
    }

    public native void setBottomLLVisibility(int visibility);

    /** Loading shows in place of the play button. */
    public void setLoadingVisibility(int visibility) {
        loadingLayout.setVisibility(visibility);
        centerLayout.setVisibility(visibility == VISIBLE ? GONE : VISIBLE);
        bufferText.setText(R.string.video_loading);
    }

    /** The part loaded (percent): on the seek bar, and beside loading. */
    public void setCurrentBuffProgress(int bufferProgress) {
        this.bufferProgress = bufferProgress;
        // The division comes first, in ints: max 95000 at 40 percent gives 950*40 = 38000, and a
        // max under 100 gives 0 at any percent.
        seekBar.setSecondaryProgress(seekBar.getMax() / 100 * bufferProgress);
        bufferText.setText(getContext().getString(R.string.video_loading_percent, bufferProgress));
    }

    /**
     * Does not hand over a surface that already exists; a listener attached after
     * onSurfaceTextureAvailable has to fetch it through getTexture.
     */
    public void setVideoViewListener(PlayerControl listener) {
        this.listener = listener;
    }

    /** The cover with the play button; nothing else. */
    public void showCover() {
        thumbView.setVisibility(VISIBLE);
        textureView.setVisibility(INVISIBLE);
        playButton.setSelected(false);
        loadingLayout.setVisibility(GONE);
        completeLayout.setVisibility(GONE);
        errorLayout.setVisibility(GONE);
        hideControls();
    }

    /** Playing: the picture, the controls for a while. */
    public void showPlaying() {
        thumbView.setVisibility(GONE);
        textureView.setVisibility(VISIBLE);
        // Selected means playing: the delayed hide then takes effect, and onDoubleTap will pause.
        playButton.setSelected(true);
        loadingLayout.setVisibility(GONE);
        completeLayout.setVisibility(GONE);
        errorLayout.setVisibility(GONE);
        showControls();
    }

    /** Paused: the controls stay. */
    public void showPaused() {
        playButton.setSelected(false);
        showControls();
    }

    /** Shows the controls (the top bar and lock in full screen); while playing they hide in a while. */
    public void showControls() {
        boolean locked = lockButton.isSelected();
        centerLayout.setVisibility(locked || loadingLayout.getVisibility() == VISIBLE ? GONE : VISIBLE);
        seekBarLayout.setVisibility(locked ? GONE : VISIBLE);
        topBar.setVisibility(locked || simplifiedMode ? GONE : VISIBLE);
        // In full-screen mode the lock shows even when locked, so it can be tapped to unlock.
        lockButton.setVisibility(simplifiedMode ? GONE : VISIBLE);
        handler.scheduleHide();
    }

    /** Hides the controls; the play button stays while the video does not play. */
    public void hideControls() {
        handler.cancelHide();
        // Paused, unlocked and not loading keeps the play button; playing, locked or loading hides
        // everything.
        boolean showPlay = !playButton.isSelected() && !lockButton.isSelected() && loadingLayout.getVisibility() != VISIBLE;
        centerLayout.setVisibility(showPlay ? VISIBLE : GONE);
        seekBarLayout.setVisibility(GONE);
        topBar.setVisibility(GONE);
        lockButton.setVisibility(GONE);
    }

    /** Takes the touches that no button takes, for the gestures. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true on ACTION_DOWN keeps the rest of a gesture coming to this view when no
        // child took the touch.
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            controller.reset();
        }
        // The detector sees each event before the children do, including touches that land on a
        // button.
        gestureDetector.onTouchEvent(ev);
        // CANCEL counts as a release too, so a drag cut short still sends its time to the player.
        if ((ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) && touchSeeking) {
            finishTouchSeek();
        }
        return super.dispatchTouchEvent(ev);
    }

    private native void j();

    public native void setMaskVisibility(int visibility);

    /**
     * These three implement TouchCallback.
     */
    /** Shows or hides the controls; when locked, only the lock shows. */
    @Override
    public void onSingleTap() {
        // Locked: a tap brings back only the lock, for HIDE_DELAY, so it can be tapped to unlock,
        // even in a row's view where showControls keeps it hidden.
        if (lockButton.isSelected()) {
            lockButton.setVisibility(VISIBLE);
            handler.scheduleHide();
        } else if (seekBarLayout.getVisibility() == VISIBLE) {
            hideControls();
        } else {
            showControls();
        }
    }

    /** A drag across the video moves the time to go to (the whole width is the whole video). */
    @Override
    public void onScroll(MotionEvent e2, float distanceX) {
        // Nothing to seek while locked, while the cover shows, or before a length is known.
        if (lockButton.isSelected() || thumbView.getVisibility() == VISIBLE || videoLength <= 0) {
            return;
        }
        if (!touchSeeking) {
            touchSeeking = true;
            getParent().requestDisallowInterceptTouchEvent(true); // the drag is this view's, not a pager's
            // The drag starts from the bar's value, which updateProgress keeps near the playing
            // time.
            progress = seekBar.getProgress();
            seekLayout.setVisibility(VISIBLE);
        }
        // The view's width maps to the whole length, clamped to 0..videoLength: a 60000 ms video
        // on a 1000 px view with distanceX -50 adds 3000 ms, a positive distanceX goes back, and
        // max(width, 1) guards a zero width.
        progress = Math.max(0, Math.min(videoLength, progress - (int) (distanceX * videoLength / Math.max(getWidth(), 1))));
        durationText.setText(formatTime(progress) + " / " + formatTime(videoLength));
    }

    /** Plays or pauses (the play button does the same). */
    @Override
    public void onDoubleTap() {
        if (lockButton.isSelected() || listener == null) {
            return;
        }
        // The play button's selected state is the playing flag: set by showPlaying, cleared by
        // showCover and showPaused.
        if (playButton.isSelected()) {
            listener.pausePlayback();
        } else {
            listener.play();
        }
    }

    private native RotateAnimation getRotateAnimation();

    public native void setThumbLocal(String path);

    public void setThumb(String url) {
        if (url != null) {
            Glide.with(getContext()).load(url).into(thumbView);
        }
    }
}
