/*
 * Listens to the Glide thumbnail request, whose model is a GlideUrl carrying the referer. Both
 * callbacks return false, so the thumbnail target sees each result. That target does not override
 * failure, so a failed thumbnail is only logged and never schedules a retry.
 */
package com.brirenix.headportrait.ui.view;

import android.graphics.Bitmap;

import com.ali.fixHelper;
import com.ralmeza.common.logger.MyLog;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class UrlLoadListener implements RequestListener<GlideUrl, Bitmap> {

    ImagePreviewLayout layout;

    static {
        fixHelper.fixfunc(new int[]{9350, 9351, 9352, 9353, 9354});
    }

    UrlLoadListener(ImagePreviewLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onResourceReady(Bitmap bitmap, GlideUrl url, Target<Bitmap> target,
            boolean isFromMemoryCache, boolean isFirstResource) {
        // the target shows the picture
        return false;
    }

    @Override
    public boolean onException(Exception exception, GlideUrl url,
            Target<Bitmap> target, boolean isFirstResource) {
        // logged; the target handles the failure
        MyLog.log("ImagePreviewLayout", "load failed: " + url + " " + exception);
        return false;
    }
}
