/*
 * Glide listener for a GIF loaded in a view laid over a still picture. It casts the raw callback
 * arguments to GlideUrl and GifDrawable and passes them to typed handlers. A failed load removes
 * the GIF view from its parent, so the still picture underneath shows again. A successful load
 * hides the still picture but keeps its space in the layout.
 */
package com.brirenix.boringcore.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ali.fixHelper;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class GifRequestListener implements RequestListener {
    static{fixHelper.fixfunc(new int[]{7257,7258,7259,7260,7261});}

    ImageClickListener listener;
    ImageView gifView;
    ImageView imageView;

    GifRequestListener(ImageClickListener listener, ImageView imageView, ImageView gifView) {
        this.listener = listener;
        this.imageView = imageView;
        this.gifView = gifView;
    }

    @Override
    public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
        return handleException(e, (GlideUrl) model, target, isFirstResource);
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
        return handleResource((GifDrawable) resource, (GlideUrl) model, target, isFromMemoryCache, isFirstResource);
    }

    /** The GIF did not load: its view goes and the still picture stays. */
    public boolean handleException(Exception e, GlideUrl model, Target<GifDrawable> target, boolean isFirstResource) {
        if (gifView.getParent() instanceof ViewGroup) {
            ((ViewGroup) gifView.getParent()).removeView(gifView);
        }
        // Returning true tells Glide the failure is handled, so Glide sets no error drawable on
        // the target.
        return true;
    }

    /** The GIF plays in place of the still picture. */
    public boolean handleResource(GifDrawable resource, GlideUrl model, Target<GifDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
        imageView.setVisibility(View.INVISIBLE);
        // Returning false lets Glide put the GifDrawable into the target itself.
        return false;
    }
}
