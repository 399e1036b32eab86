/*
 * A load moves across three threads and objects. loadImage marks the view as loading, shows the
 * spinner, and creates a Handler on the main looper plus a fresh runnable before starting
 * ImageDownloadThread. The download listener calls onDownloaded, which stores the file and posts
 * the runnable. The runnable then calls showFile on the main thread, where the bitmap is decoded
 * and set. Detaching from the window removes a post that is still pending. setProgressBar has to
 * be called before loadImage for the spinner to appear.
 */
package com.brirenix.boringcore.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.ali.fixHelper;
import com.ralmeza.common.download.ImageDownloadThread;
import com.ralmeza.common.loading.ProgressBarCircularIndeterminate;
import com.ralmeza.common.photoview.PhotoImageView;
import com.ralmeza.common.util.UrlUtils;

import java.io.File;

/**
 * The viewer's zoom view: shows a bitmap, or downloads a picture's file (ImageDownloadThread) and
 * shows it, with the spinner up while it loads.
 */
public class BoringHeadView extends PhotoImageView {

    private Handler handler;

    private ProgressBarCircularIndeterminate progressBar;
    private ImageDownloadThread imageLoader;
    private Runnable runnable;
    private Object tag;
    private File imageFile;
    private boolean loading;

    static {
        fixHelper.fixfunc(new int[]{12402, 12403, 12404, 12405, 12406, 12407, 12408});
    }

    public BoringHeadView(Context context) {
        super(context);
    }

    public BoringHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BoringHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImage(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }

    public void loadImage(String url) {
        loading = true;
        tag = url;
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // Bound to the main looper, so a post made from the download thread runs on the UI thread,
        // where the view may be changed.
        handler = new Handler(Looper.getMainLooper());
        // A new runnable for each load. onDetachedFromWindow removes only the runnable from the
        // latest load.
        runnable = new BoringHeadViewRunnable(this);
        imageLoader = new ImageDownloadThread(getContext(), UrlUtils.buildUrl(url), new BoringHeadViewDownloadListener(this));
        imageLoader.download();
    }

    /** The download's file (on its thread): shown on the main thread. */
    void onDownloaded(File file) {
        imageFile = file;
        // The handler is null only if loadImage has never run.
        if (handler != null) {
            handler.post(runnable);
        }
    }

    /** Shows the downloaded file, at most 2048px a side, and takes the spinner down. */
    void showFile() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode reads the width and height without allocating pixels, so the loop
        // can choose a sample size before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getPath(), options);
        int sample = 1;
        // Doubles the sample until the longer side divided by it is at most 2048. A 5000x3000 file
        // gives 5000 at 1, 2500 at 2 and 1250 at 4, so it is decoded at about 1250x750. If the
        // bounds cannot be read, the sizes stay negative and the sample stays 1.
        while (Math.max(options.outWidth, options.outHeight) / sample > 2048) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getPath(), options);
        // When decoding fails, the previous image stays, but the lines below still take the
        // spinner down.
        if (bitmap != null) {
            setImage(bitmap);
        }
        loading = false;
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /** A download that ends after the page is gone shows nothing. */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (handler != null) {
            // Removes only a show that has not run yet. A bitmap that is already set stays.
            handler.removeCallbacks(runnable);
        }
    }

    public void setProgressBar(ProgressBarCircularIndeterminate progressBar) {
        this.progressBar = progressBar;
    }
}
