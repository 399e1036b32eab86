/*
 * Glide target for the thumbnail: when the load starts it shows the spinner, and its bitmap goes
 * to the layout. The layout shows the thumbnail only while the full picture has not loaded, so a
 * late thumbnail cannot cover it. Failure keeps Glide's default behaviour, so no retry follows.
 */
package com.brirenix.headportrait.ui.view;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.ali.fixHelper;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;

class PreviewTarget extends ViewTarget<View, Bitmap> {

    ImagePreviewLayout layout;
    
    ViewTarget target;

    static {
        fixHelper.fixfunc(new int[]{9774, 9775, 9776, 9777});
    }

    PreviewTarget(ImagePreviewLayout layout, View view, ViewTarget target) {
        super(view);
        this.layout = layout;
        this.target = target;
    }


    @Override
    public void onLoadStarted(Drawable placeholder) {
        ImagePreviewLayout.setLoading(layout, true);
    }

    @Override
    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
        ImagePreviewLayout.showThumb(layout, bitmap);
    }
}
