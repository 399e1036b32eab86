/*
 * Listens to the Glide load of the downloaded picture, whose model is the plain URL string. Both
 * callbacks return false, so Glide still delivers the bitmap or the failure to the
 * ImageLoadTarget, and a failure therefore reaches the page's retry.
 */
package com.brirenix.headportrait.ui.view;

import android.graphics.Bitmap;

import com.ali.fixHelper;
import com.ralmeza.common.logger.MyLog;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class LocalLoadListener implements RequestListener<String, Bitmap> {

    ImagePreviewLayout layout;

    static {
        fixHelper.fixfunc(new int[]{9684, 9685, 9686, 9687, 9688});
    }

    LocalLoadListener(ImagePreviewLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onResourceReady(Bitmap bitmap, String url, Target<Bitmap> target,
            boolean isFromMemoryCache, boolean isFirstResource) {
        // the target shows the picture
        return false;
    }

    @Override
    public boolean onException(Exception exception, String url,
            Target<Bitmap> target, boolean isFirstResource) {
        // logged; the target handles the failure
        MyLog.log("ImagePreviewLayout", "load failed: " + url + " " + exception);
        // Returning true would keep the failure from the target, and no retry would be scheduled.
        return false;
    }
}
