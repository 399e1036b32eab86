package com.brirenix.boringcore.holder;

import android.widget.ImageView;

import com.ali.fixHelper;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Uses the raw RequestListener, so Glide calls the Object-typed methods. handleException and
 * handleResource are public but not part of the interface.
 */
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

    /**
     * Returning true tells Glide the event is handled and the target is left alone. Returning
     * false lets Glide update the target.
     */
    @Override
    public native boolean onException(Exception e, Object model, Target target, boolean isFirstResource);

    @Override
    public native boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource);

    public native boolean handleException(Exception e, GlideUrl model, Target<GifDrawable> target, boolean isFirstResource);

    public native boolean handleResource(GifDrawable resource, GlideUrl model, Target<GifDrawable> target, boolean isFromMemoryCache, boolean isFirstResource);
}
