/*
 * Static helpers that load an image item's URL, built with UrlUtils.buildUrl, into an ImageView or
 * Glide target with a fixed set of Glide options. The routine flag chooses between
 * ImageTransformation and centre-cropping. In loadImage and loadWithThumbnail, isTall, which tests
 * whether the image is taller than 16:9, limits the transformation to tall images. loadGif is the
 * only call that animates; the others decode a still bitmap, except the non-routine, non-GIF
 * branch of loadImage, which leaves the type to Glide.
 */
package com.brirenix.boringcore;

import android.content.Context;
import android.widget.ImageView;

import com.brirenix.boringcore.bean.WuliaoItemImage;
import com.ralmeza.common.image.ImageTransformation;
import com.ralmeza.common.util.UrlUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ViewTarget;

/**
 * Helper class for loading Wuliao's image for uniform load stretegy
 */
public class WuliaoImageLoader {
    /**
     * True when height/width exceeds 16/9, compared by cross-multiplying to stay in integers:
     * 1080x1920 gives 17280 vs 17280 and is not tall, while 1080x2000 gives 18000 vs 17280 and is.
     */
    public static boolean isTall(int width, int height) {
        return height * 9 > width * 16;
    }

    public static boolean isTall(WuliaoItemImage image) {
        return isTall(image.getWidth(), image.getHeight());
    }

    /**
     * With routine set, tall images go through ImageTransformation and the rest are
     * centre-cropped; either way asBitmap means a GIF shows as a single still frame.
     */
    public static void loadImage(WuliaoItemImage image, ImageView view, boolean routine) {
        Context context = view.getContext();
        if (routine) {
            if (isTall(image)) {
                Glide.with(context).load(UrlUtils.buildUrl(image.getUrl()))
                        .asBitmap().transform(new ImageTransformation(context)).into(view);
            } else {
                if (image.isGif()) {
                    Glide.with(context).load(UrlUtils.buildUrl(image.getUrl()))
                            .asBitmap().centerCrop().into(view);
                } else {
                    Glide.with(context).load(UrlUtils.buildUrl(image.getUrl()))
                            .asBitmap().centerCrop().into(view);
                }
            }
        } else {
            // Without routine, GIFs are still forced to a bitmap, while other images are loaded
            // without asBitmap.
            if (image.isGif()) {
                Glide.with(context).load(UrlUtils.buildUrl(image.getUrl()))
                        .asBitmap().centerCrop().into(view);
            } else {
                Glide.with(context).load(UrlUtils.buildUrl(image.getUrl()))
                        .centerCrop().into(view);
            }
        }
    }

    /**
     * Unlike loadImage, the routine branch here applies ImageTransformation whatever the aspect
     * ratio; both branches decode at the given width and height through override.
     */
    public static void loadIntoTarget(Context context, WuliaoItemImage image,
            ViewTarget target, int width, int height, boolean routine) {
        if (routine) {
            Glide.with(context).load(UrlUtils.buildUrl(image.getUrl()))
                    .asBitmap()
                    .transform(new ImageTransformation(context))
                    .override(width, height)
                    .into(target);
        } else {
            Glide.with(context).load(UrlUtils.buildUrl(image.getUrl()))
                    .asBitmap()
                    .centerCrop()
                    .override(width, height)
                    .into(target);
        }
    }

    /**
     * DiskCacheStrategy.SOURCE keeps the downloaded data rather than a resized result in the disk
     * cache; the listener receives this request's success or failure callbacks.
     */
    public static void loadGif(WuliaoItemImage image, RequestListener requestListener,
            ImageView view) {
        Glide.with(view.getContext()).load(UrlUtils.buildUrl(image.getUrl()))
                .asGif()
                .listener(requestListener)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(view);
    }

    public static void loadSized(WuliaoItemImage image, ImageView view, int width, int height) {
        Glide.with(view.getContext()).load(UrlUtils.buildUrl(image.getUrl()))
                .asBitmap().centerCrop().override(width, height).into(view);
    }

    /**
     * The main request loads the full bitmap with no transformation or size override and is the
     * only one carrying requestListener. The thumbnail request loads the same URL at width x
     * height, transformed for routine tall images and centre-cropped otherwise, so the target
     * shows the small version until the full one arrives.
     */
    public static void loadWithThumbnail(Context context, WuliaoItemImage image,
            RequestListener requestListener, ViewTarget target, int width, int height,
            boolean routine) {
        if (routine) {
            if (isTall(image)) {
                Glide.with(context).load(UrlUtils.buildUrl(image.getUrl()))
                        .asBitmap()
                        .listener(requestListener)
                        .thumbnail(Glide.with(context)
                                .load(UrlUtils.buildUrl(image.getUrl())).asBitmap()
                                .transform(new ImageTransformation(context))
                                .override(width, height))
                        .into(target);
            } else {
                Glide.with(context).load(UrlUtils.buildUrl(image.getUrl()))
                        .asBitmap()
                        .listener(requestListener)
                        .thumbnail(Glide.with(context)
                                .load(UrlUtils.buildUrl(image.getUrl())).asBitmap().centerCrop()
                                .override(width, height))
                        .into(target);
            }
        } else {
            Glide.with(context).load(UrlUtils.buildUrl(image.getUrl()))
                    .asBitmap()
                    .listener(requestListener)
                    .thumbnail(Glide.with(context)
                            .load(UrlUtils.buildUrl(image.getUrl())).asBitmap().centerCrop()
                            .override(width, height))
                    .into(target);
        }
    }

}
