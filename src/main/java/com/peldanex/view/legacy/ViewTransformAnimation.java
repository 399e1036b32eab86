/*
 * Zero-length Animation that holds per-view translation, rotation, scale, pivot and depth values
 * with a Matrix, for platforms older than Honeycomb; the position, pivot and transformation
 * methods are native. getFor hands out one instance per view, cached weakly, and replaces it when
 * the view's current animation is a different object. The static block must run initStatics before
 * any use, since getFor reads the cache and ViewPosition reads legacy.
 */
package com.peldanex.view.legacy;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import com.ali.fixHelper;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * Pre Android 3.0 matrix configurable animation.
 */
public final class ViewTransformAnimation extends Animation {
    static {
        fixHelper.fixfunc(new int[]{8214, 8215, 8216, 8217, 8218, 8219, 8220, 8221, 8222, 8223, 8224, 8225});
        // Without this call legacy stays false and animationCache stays null, so getFor would
        // throw a NullPointerException.
        initStatics();
    }

    // True if the current platform is older than Honeycomb.
    public static boolean legacy;

    /**
     * Filled by computeBounds from the view at construction.
     */
    private RectF bounds;
    private RectF transformedBounds;
    private Matrix matrix;
    private boolean dirty;
    private float centerX;
    private float centerY;
    private float scaleX;
    private float scaleY;
    private float translationX;
    private float translationY;
    private float rotationX;
    private float rotationY;
    private float rotationZ;
    private float depth;

    private Camera camera;
    /**
     * Weak so that a cached animation does not keep its view alive; the WeakHashMap key is weak
     * too, letting an unused view be collected along with its entry.
     */
    private WeakReference<View> viewRef;

    // Caches the animation created for each view; views are held as weak keys.
    private static WeakHashMap<View, ViewTransformAnimation> animationCache;

    // Sets up the static state; invoked from the static initializer.
    static void initStatics() {
        // Build.VERSION.SDK is a string, so it is parsed before being compared with HONEYCOMB,
        // which is API level 11.
        legacy = Integer.valueOf(Build.VERSION.SDK) < Build.VERSION_CODES.HONEYCOMB;
        animationCache = new WeakHashMap<View, ViewTransformAnimation>();
    }

    /**
     * Starts from the identity transform: scale 1 and zero translation, rotation and depth.
     */
    private ViewTransformAnimation(View view) {
        this.bounds = new RectF();
        this.transformedBounds = new RectF();
        this.matrix = new Matrix();
        this.dirty = true;
        this.translationX = 0.0F;
        this.translationY = 0.0F;
        this.rotationX = 0.0F;
        this.rotationY = 0.0F;
        this.rotationZ = 0.0F;
        this.scaleX = 1.0F;
        this.scaleY = 1.0F;
        this.depth = 0.0F;
        this.camera = new Camera();
        this.viewRef = new WeakReference(view);
        this.computeBounds(this.bounds, view);
        // Zero duration with fillAfter keeps the last transformation applied after the animation
        // ends.
        this.setDuration(0L);
        this.setFillAfter(true);
        this.setInterpolator(new LinearInterpolator());
    }

    /**
     * Reuses the cached instance only while it is still the view's current animation. A missing
     * entry, or a view now running another animation or none, gets a fresh instance that replaces
     * the cache entry: after view.clearAnimation(), getAnimation() returns null, so the next call
     * builds a new one.
     */
    public static ViewTransformAnimation getFor(View view) {
        ViewTransformAnimation animation = animationCache.get(view);
        if(animation == null || animation != view.getAnimation()) {
            animation = new ViewTransformAnimation(view);
            animationCache.put(view, animation);
        }

        return animation;
    }

    private native void invalidateView();

    public native float getX();

    public native void setX(float x);

    public native float getY();

    public native void setY(float y);

    private native void updateMatrix();

    public native void setPivotX(float x);

    public native void setPivotY(float y);

    @Override
    protected native void applyTransformation(float interpolatedTime, Transformation transformation);

    private native void computeBounds(RectF bounds, View view);

    private native void applyMatrix(Matrix matrix, View view);
}
