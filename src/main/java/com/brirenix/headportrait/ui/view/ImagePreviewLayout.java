package com.brirenix.headportrait.ui.view;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ali.fixHelper;
import com.brirenix.headportrait.model.bean.ImageBean;
import com.ralmeza.common.download.ImageDownloadThread;
import com.ralmeza.common.loading.ProgressBarCircularIndeterminate;
import com.ralmeza.common.photoview.PhotoImageBinderView;
import com.ralmeza.common.photoview.PhotoImageView;
import com.ralmeza.common.share.ShareApi;
import com.bumptech.glide.request.target.ViewTarget;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Preview page for one ImageBean. Apart from the constructor, every method below is native and
 * reaches these fields by name and type, so renaming, retyping or removing a field changes what
 * those methods see.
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
    }


    private native int a(File cacheFile);


    private native void a();

    private native void a(Message msg);


    private native void a(String photoUrl);


    private native void b();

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
        public native void handleMessage(Message msg);
    }
    
    private native void c();

    private native void setEnable(boolean enable);

    private native void setPreviewImage(Bitmap bitmap);
    
    public native void a(ViewTarget target);

    private native Bitmap getPhotoViewBitmap();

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


        @Override
        public native void run();
    }

    /**
     * Attach and detach can happen more than once on one instance, so whatever is started on
     * attach must be undone on every detach.
     */
    @Override
    protected native void onAttachedToWindow();

    @Override
    protected native void onDetachedFromWindow();


    private native void d();
    
    public native void setSnsShareUICallbacks(ShareApi snsShareUICallbacks);
}
