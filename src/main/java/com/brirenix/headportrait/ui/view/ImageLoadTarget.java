/*
 * Glide target for the full picture, made once per load attempt. It shows the spinner when a load
 * starts and hands the decoded bitmap to the layout. On failure it re-sends its own retry message
 * to the layout's handler.
 */
package com.brirenix.headportrait.ui.view;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;

import com.ali.fixHelper;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;

class ImageLoadTarget extends ViewTarget<View, Bitmap> {

    ImagePreviewLayout layout;
    
    String url;
    
    /**
     * Obtained from the layout's handler for this attempt only. After a 500 ms delay it makes the
     * handler count one retry. Failures one and two reload the picture; the third hits the
     * MAX_RETRIES of 2 and the page gives up.
     */
    Message message;

    static {
        fixHelper.fixfunc(new int[]{9629, 9630, 9631, 9632, 9633});
    }

    ImageLoadTarget(ImagePreviewLayout layout, View view, String url, Message msg) {
        super(view);
        this.layout = layout;
        this.url = url;
        this.message = msg;
    }


    @Override
    public void onLoadStarted(Drawable placeholder) {
        ImagePreviewLayout.setLoading(layout, true);
    }


    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        ImagePreviewLayout.retry(layout, message);
    }


    @Override
    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
        // The layout marks itself loaded, hides the thumbnail, placeholder and spinner, and
        // enables save and share.
        ImagePreviewLayout.showPicture(layout, bitmap);
    }
}
