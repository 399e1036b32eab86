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
import com.brirenix.boringcore.media.gesture.GestureListener;
import com.brirenix.boringcore.media.gesture.TouchCallback;
import com.brirenix.boringcore.media.player.PlayerControl;

import java.lang.ref.WeakReference;

/**
 * Holds an ExTextureView plus the overlay widgets around it, listens to its SurfaceTexture
 * lifecycle and takes gesture callbacks through TouchCallback.
 */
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
    private int progress;
    private int bufferProgress;
    private boolean touchSeeking;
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
    private int videoLength;
    private int screenWidth;
    private int screenHeight;
    private float downX;
    private float downY;
    PlayerHandler handler;
    private boolean simplifiedMode;

    static {
        fixHelper.fixfunc(new int[]{766, 767, 768, 769, 770, 771, 772, 773, 774, 775, 776, 777, 778, 779, 780, 781, 782,
                783, 784, 785, 786, 787, 788, 789, 790, 791, 792, 793, 794, 795, 796, 797, 798, 799, 800, 801, 802, 803,
                804, 805, 806, 807});
    }

    /**
     * Static with only a weak owner reference, so pending messages do not keep the view reachable;
     * ownerRef.get() returns null once it is collected.
     */
    private static class PlayerHandler extends Handler {
        WeakReference<SmallVideoView> ownerRef;

        static {
            fixHelper.fixfunc(new int[]{2441, 2442, 2443, 2444, 2445});
        }

        PlayerHandler(SmallVideoView owner) {
            this.ownerRef = new WeakReference(owner);
        }

        public native void a();

        public native void b();

        public native void c();

        @Override
        public native void handleMessage(Message msg);
    }

    /**
     * Constructors mirror FrameLayout; inflated children are not attached yet here, only from
     * onFinishInflate on.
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

    /**
     * Called once the layout's children are inflated, the earliest point at which they can be
     * looked up.
     */
    @Override
    protected native void onFinishInflate();

    private native void h();

    @Override
    public native void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height);

    @Override
    public native void onSurfaceTextureUpdated(SurfaceTexture surface);

    @Override
    public native void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height);

    /**
     * Platform contract: returning true lets TextureView release the SurfaceTexture; returning
     * false leaves releasing it to this class.
     */
    @Override
    public native boolean onSurfaceTextureDestroyed(SurfaceTexture surface);

    private native void i();

    private native void a(View view, int visibility);

    private native String a(int time);

    public native void a(int current, int duration);

    private native String b(int value);

    public native View getMaskView();

    public native SurfaceTexture getTexture();

    public native void setVideoLength(int length);

    public native void b(int width, int height);

    public native void setCenterRLVisibility(int visibility);

    public native void setSimplifiedMode(boolean simplifiedMode);

    public native void setTitle(String title);

    public native void setCompleteRLVisibility(int visibility);

    public native void setErrorRLVisibility(int visibility);

    public native void setBottomLLVisibility(int visibility);

    public native void setLoadingVisibility(int visibility);

    public native void setCurrentBuffProgress(int bufferProgress);

    public native void setVideoViewListener(PlayerControl listener);

    public native void c();

    public native void d();

    public native void e();

    public native void f();

    public native void g();

    @Override
    public native boolean onTouchEvent(MotionEvent event);

    /**
     * Sees every touch reaching this view before any child does; onTouchEvent only gets events no
     * child consumed.
     */
    @Override
    public native boolean dispatchTouchEvent(MotionEvent ev);

    private native void j();

    public native void setMaskVisibility(int visibility);

    /**
     * These three implement TouchCallback.
     */
    @Override
    public native void onSingleTap();

    @Override
    public native void onScroll(MotionEvent e2, float distanceX);

    @Override
    public native void onDoubleTap();

    private native RotateAnimation getRotateAnimation();

    /**
     * Thumbnail from a local path; setThumb takes a URL instead.
     */
    public native void setThumbLocal(String path);

    public native void setThumb(String url);
}
