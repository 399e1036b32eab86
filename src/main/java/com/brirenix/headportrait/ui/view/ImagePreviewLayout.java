package com.brirenix.headportrait.ui.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ali.fixHelper;
import com.brirenix.headportrait.R;
import com.brirenix.headportrait.model.bean.ImageBean;
import com.brirenix.headportrait.model.provider2.FavoriteDataManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralmeza.common.download.ImageDownloadThread;
import com.ralmeza.common.util.GlideUrlFactory;
import com.ralmeza.common.loading.ProgressBarCircularIndeterminate;
import com.ralmeza.common.photoview.PhotoImageBinderView;
import com.ralmeza.common.photoview.PhotoImageView;
import com.ralmeza.common.share.ShareApi;
import com.bumptech.glide.request.target.ViewTarget;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Preview page for one ImageBean: its thumbnail first, then the full picture (downloaded with its
 * referer) in a zoomable PhotoImageView; save, share and close buttons, and a long-press menu.
 */
public class ImagePreviewLayout extends LinearLayout {

    private ImageBean imageBean;

    private List<RectF> cropRects;
    private int pageIndex;
    
    private Object loadTag;
    
    private String photoUrl;
    private ImageDownloadThread imageLoader;
    private File cacheFile;
    private int retryCount;
    
    private boolean loaded;
    private boolean downloading;
    /**
     * Holds its owner only through a WeakReference, so messages still queued do not keep a
     * detached layout reachable.
     */
    private PreviewHandler handler;
    
    private int loadCount;
    
    private boolean enabled;

    private int imageIndex;
    private FragmentActivity activity;
    ProgressBarCircularIndeterminate progressBar;
    
    private ImageView thumbImage;
    private ImageView previewImage;
    private ImageView placeholderImage;
    private PhotoImageView photoView;
    private PhotoImageBinderView topBinderView;
    private PhotoImageBinderView bottomBinderView;
    
    private ShareApi shareCallbacks;
    private View buttonBar;

    /** What the handler is asked: load the picture again after a failure. */
    private static final int MSG_RETRY = 1;
    private static final int MAX_RETRIES = 2;
    /** The longest side a picture is decoded at, so that a zoom shows its detail. */
    private static final int MAX_SIDE = 2048;

    // Binds the native implementations of this class's methods
    static {
        fixHelper.fixfunc(new int[]{10350, 10351, 10352, 10353, 10354, 10355, 10356, 10357, 10358, 10359, 10360, 10361,
                10362, 10363, 10364});
    }

    /**
     * Neither argument is checked; both are stored as given, including null.
     */
    public ImagePreviewLayout(FragmentActivity activity, ImageBean imageBean) {
        super(activity);
        this.activity = activity;
        this.imageBean = imageBean;
        init();
    }

    /** Helpers for the listener and target classes of this package. */
    static FragmentActivity getActivity(ImagePreviewLayout layout) {
        return layout.activity;
    }

    static ShareApi getShareCallbacks(ImagePreviewLayout layout) {
        return layout.shareCallbacks;
    }

    static Bitmap getBitmap(ImagePreviewLayout layout) {
        return layout.getPhotoViewBitmap();
    }

    static File getCacheFile(ImagePreviewLayout layout) {
        return layout.cacheFile;
    }

    static String getPhotoUrl(ImagePreviewLayout layout) {
        return layout.photoUrl;
    }

    static boolean isEnabled(ImagePreviewLayout layout) {
        return layout.enabled;
    }

    static void setEnabled(ImagePreviewLayout layout, boolean enabled) {
        layout.setEnable(enabled);
    }

    static void setLoading(ImagePreviewLayout layout, boolean loading) {
        layout.progressBar.setVisibility(loading ? VISIBLE : GONE);
    }

    static void toggleButtons(ImagePreviewLayout layout) {
        layout.buttonBar.setVisibility(layout.buttonBar.getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    static void showMessage(ImagePreviewLayout layout, String message) {
        layout.toast(message);
    }

    static void addFavorite(ImagePreviewLayout layout) {
        layout.addToFavorites();
    }

    /** The full picture is in the cache file: it is decoded into the target on the main thread. */
    static void onDownloaded(ImagePreviewLayout layout, File file, ViewTarget target) {
        layout.cacheFile = file;
        layout.handler.post(new LoadTask(layout.activity, target));
    }

    /** The thumbnail came: it shows until the full picture does. */
    static void showThumb(ImagePreviewLayout layout, Bitmap bitmap) {
        if (!layout.loaded) {
            layout.thumbImage.setImageBitmap(bitmap);
            layout.thumbImage.setVisibility(VISIBLE);
        }
    }

    static void showPicture(ImagePreviewLayout layout, Bitmap bitmap) {
        layout.setPreviewImage(bitmap);
    }

    /** The strips above and below the picture cover what the picture leaves free. */
    static void bindStrips(ImagePreviewLayout layout, RectF rect) {
        int height = layout.photoView.getHeight();
        layout.topBinderView.getLayoutParams().height = Math.max(0, Math.round(rect.top));
        layout.bottomBinderView.getLayoutParams().height = Math.max(0, Math.round(height - rect.bottom));
        layout.topBinderView.requestLayout();
        layout.bottomBinderView.requestLayout();
    }

    static void retry(ImagePreviewLayout layout, Message message) {
        layout.handler.sendMessageDelayed(message, 500);
    }


    /** The longest side to decode the cached picture at: its own, at most MAX_SIDE. */
    private int decodeSide(File cacheFile) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(cacheFile.getAbsolutePath(), options);
        int side = Math.max(options.outWidth, options.outHeight);
        return side > 0 ? Math.min(side, MAX_SIDE) : MAX_SIDE;
    }

    /** Builds the page: the thumbnail, the zoomable picture, the strips beside it and the buttons. */
    private void init() {
        setOrientation(VERTICAL);
        LayoutInflater.from(activity).inflate(R.layout.layout_image_preview, this, true);
        thumbImage = (ImageView) findViewById(R.id.thumbImage);
        placeholderImage = (ImageView) findViewById(R.id.placeholderImage);
        photoView = (PhotoImageView) findViewById(R.id.photoView);
        topBinderView = (PhotoImageBinderView) findViewById(R.id.topBinderView);
        bottomBinderView = (PhotoImageBinderView) findViewById(R.id.bottomBinderView);
        progressBar = (ProgressBarCircularIndeterminate) findViewById(R.id.progressBar);
        buttonBar = findViewById(R.id.buttonBar);
        handler = new PreviewHandler(this);
        if (imageBean != null) {
            photoUrl = TextUtils.isEmpty(imageBean.getFromURL()) ? imageBean.getThumbURL() : imageBean.getFromURL();
        }
        photoView.setTouchListener(new PhotoStateListener(this));
        photoView.setLocationListener(new PhotoTransformListener(this));
        findViewById(R.id.saveButton).setOnClickListener(new SaveClickListener(this));
        findViewById(R.id.shareButton).setOnClickListener(new ShareClickListener(this));
        findViewById(R.id.closeButton).setOnClickListener(new CloseClickListener(this));
        setEnable(false);
    }

    /** Handles the handler's messages: a failed load is tried again, MAX_RETRIES times. */
    private void handleRetry(Message msg) {
        if (msg.what != MSG_RETRY || loaded) {
            return;
        }
        retryCount++;
        if (retryCount <= MAX_RETRIES) {
            loadPicture();
        } else {
            downloading = false;
            progressBar.setVisibility(GONE);
            placeholderImage.setVisibility(VISIBLE);
            toast(activity.getString(R.string.picture_load_failed));
        }
    }

    /** Tells the user a short message. */
    private void toast(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /** Loads the picture into the photo view, with a message of its own for a retry. */
    private void loadPicture() {
        if (TextUtils.isEmpty(photoUrl)) {
            return;
        }
        download(new ImageLoadTarget(this, photoView, photoUrl, handler.obtainMessage(MSG_RETRY)));
    }

    /**
     * Static so it carries no hidden reference to the layout; ownerRef.get() returns null once the
     * layout is collected, and handleMessage has to allow for that.
     */
    private static class PreviewHandler extends Handler {
        WeakReference<ImagePreviewLayout> ownerRef;

        static {
            fixHelper.fixfunc(new int[]{7350, 7351});
        }

        PreviewHandler(ImagePreviewLayout owner) {
            this.ownerRef = new WeakReference<ImagePreviewLayout>(owner);
        }
        
        @Override
        public void handleMessage(Message msg) {
            ImagePreviewLayout owner = ownerRef.get();
            if (owner != null) {
                owner.handleRetry(msg);
            }
        }
    }

    /** Stops what is pending for this page. */
    private void cancelPending() {
        handler.removeCallbacksAndMessages(null);
    }

    /** Save and share work once the full picture shows. */
    private void setEnable(boolean enable) {
        enabled = enable;
        findViewById(R.id.saveButton).setEnabled(enable);
        findViewById(R.id.shareButton).setEnabled(enable);
    }

    private void setPreviewImage(Bitmap bitmap) {
        loaded = true;
        downloading = false;
        photoView.setImageBitmap(bitmap);
        thumbImage.setVisibility(GONE);
        placeholderImage.setVisibility(GONE);
        progressBar.setVisibility(GONE);
        setEnable(true);
    }

    /**
     * Shows the thumbnail, and downloads the full picture (with its referer) into the target; the
     * download thread calls back with the cached file.
     */
    public void download(ViewTarget target) {
        downloading = true;
        loadCount++;
        progressBar.setVisibility(VISIBLE);
        String thumbUrl = imageBean.getThumbURL();
        if (!TextUtils.isEmpty(thumbUrl) && !loaded) {
            Glide.with(activity).load(GlideUrlFactory.buildUrlWithReferer(thumbUrl, imageBean.getThumbRefer()))
                    .asBitmap().listener(new UrlLoadListener(this)).into(new PreviewTarget(this, thumbImage, target));
        }
        imageLoader = new ImageDownloadThread(activity.getApplicationContext(),
                GlideUrlFactory.buildUrlWithReferer(photoUrl, imageBean.getRefer()), new FileLoadCallbackImpl(this, target));
        imageLoader.download();
    }

    private Bitmap getPhotoViewBitmap() {
        Drawable drawable = photoView.getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    /**
     * Static and weak on both the activity and the target, so a queued run does not extend their
     * lifetime; either reference can be null by the time run executes.
     */
    private static class LoadTask implements Runnable {

        WeakReference<ViewTarget> targetRef;
        WeakReference<FragmentActivity> activityRef;

        static {
            fixHelper.fixfunc(new int[]{7284, 7285});
        }

        public LoadTask(FragmentActivity activity, ViewTarget target) {
            this.activityRef = new WeakReference<FragmentActivity>(activity);
            this.targetRef = new WeakReference<ViewTarget>(target);
        }


        /**
         * Decodes the downloaded picture into the target (an ImageLoadTarget of this layout): Glide
         * finds it under its address in the disk cache that the download filled.
         */
        @Override
        public void run() {
            FragmentActivity activity = activityRef.get();
            ViewTarget target = targetRef.get();
            if (activity == null || activity.isFinishing() || !(target instanceof ImageLoadTarget)) {
                return;
            }
            ImageLoadTarget loadTarget = (ImageLoadTarget) target;
            int side = loadTarget.layout.decodeSide(loadTarget.layout.cacheFile);
            Glide.with(activity).load(loadTarget.url).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(side, side).listener(new LocalLoadListener(loadTarget.layout)).into(target);
        }
    }

    /**
     * Attach and detach can happen more than once on one instance, so whatever is started on
     * attach must be undone on every detach.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!loaded && !downloading) {
            loadPicture();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelPending();
        downloading = false;
        super.onDetachedFromWindow();
    }

    /** Adds the picture to the favourites. */
    private void addToFavorites() {
        FavoriteDataManager.getInstance().addFavorite(photoUrl);
        toast(activity.getString(R.string.favorite_added));
    }

    public void setSnsShareUICallbacks(ShareApi snsShareUICallbacks) {
        shareCallbacks = snsShareUICallbacks;
    }
}
