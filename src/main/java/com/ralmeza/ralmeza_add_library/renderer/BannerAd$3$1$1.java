package com.ralmeza.ralmeza_add_library.renderer;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.ali.fixHelper;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * A Glide target whose resource callback is overridden.
 */
class BannerAd$3$1$1 extends BitmapImageViewTarget {
    final /* synthetic */ BannerAd$3$1 this$2;

    static {
        fixHelper.fixfunc(new int[]{11895, 11896, 11897});
    }

    /**
     * super binds this Glide target to the given ImageView. Glide calls onResourceReady once the
     * bitmap has loaded.
     */
    BannerAd$3$1$1(BannerAd$3$1 this$2, ImageView imageView) {
        super(imageView);
        this.this$2 = this$2;
    }

    public native void onBitmapReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation);

    @Override
    public native void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation);
}
