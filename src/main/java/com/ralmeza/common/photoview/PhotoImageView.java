/*
 * Zoomable image view built on three matrices: baseMatrix fits the drawable centred in the view,
 * userMatrix adds the user's zoom and pan, and drawMatrix is their product, set as the image
 * matrix. Each change to userMatrix goes through applyMatrix, which corrects it with checkBounds
 * and then reports the display rectangle and scale. A platform GestureDetector handles taps, while
 * GestureDetector2 calls onDrag, onFling and onScale. A fling is stepped by posting this view as
 * its own Runnable.
 */
package com.ralmeza.common.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.ImageView;

import com.ralmeza.common.photoview.gestures.GestureDetector2;
import com.ralmeza.common.photoview.gestures.GestureDetectorFactory;
import com.ralmeza.common.photoview.gestures.OnGestureListener;
import com.ralmeza.common.photoview.scroller.ScrollHelper;

/**
 * Image view for the picture viewers, with touch and image-location listeners: the picture fits
 * the view, pinch and double tap zoom it (up to MAX_SCALE), a drag pans it and a fling scrolls it.
 * A long press reports TouchListener.onLongPress(), a single tap TouchListener.onTap().
 */
public class PhotoImageView extends ImageView implements OnGestureListener, Runnable {

    public interface TouchListener {
        void onLongPress();

        void onTap();
    }

    public interface LocationListener {
        void onLocationChanged(ImageData imageData);
    }

    public static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    protected TouchListener touchListener;
    protected LocationListener locationListener;

    /** The fit-centre matrix of the picture, and the user's zoom and pan on top of it. */
    private final Matrix baseMatrix = new Matrix();
    private final Matrix userMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final float[] values = new float[9];
    /**
     * The same ImageData object is refilled and passed on every location change, so a listener
     * that keeps it will see later values.
     */
    private final ImageData imageData = new ImageData();
    private GestureDetector2 gestures;
    private GestureDetector taps;
    private ScrollHelper scroller;
    /**
     * These hold the scroller's last position during a fling; run() translates by the difference
     * to the new position.
     */
    private int flingX, flingY;

    public PhotoImageView(Context context) {
        super(context);
        init(context);
    }

    public PhotoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PhotoImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        super.setScaleType(ScaleType.MATRIX);
        gestures = GestureDetectorFactory.create(context, this);
        scroller = ScrollHelper.getScroller(context);
        taps = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (touchListener != null) {
                    touchListener.onTap();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Double tap toggles the zoom: below 2 it zooms to 2 around the tap, and otherwise
                // it returns to 1, so a picture at 2.5 goes back to 1.
                zoomTo(getScale() < DOUBLE_TAP_SCALE ? DOUBLE_TAP_SCALE : 1f, e.getX(), e.getY());
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (touchListener != null) {
                    touchListener.onLongPress();
                }
            }
        });
    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public void setLocationListener(LocationListener locationListener) {
        this.locationListener = locationListener;
    }

    /** The zoom relative to the fitted picture: 1 when it fits the view. */
    public float getScale() {
        userMatrix.getValues(values);
        // userMatrix only ever receives uniform scales and translations, so its X scale is the
        // whole zoom relative to the fitted picture.
        return values[Matrix.MSCALE_X];
    }

    /** Zooms to the given scale around a point of the view. */
    public void zoomTo(float scale, float focusX, float focusY) {
        // Example: at scale 1.5, zooming to 3 posts a factor of 2 about the focus point before the
        // bounds are corrected.
        float factor = scale / getScale();
        userMatrix.postScale(factor, factor, focusX, focusY);
        applyMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new drawable drops any zoom and pan and is fitted again; a size change does the same.
        resetMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetMatrix();
    }

    private void resetMatrix() {
        Drawable d = getDrawable();
        baseMatrix.reset();
        userMatrix.reset();
        // Without a drawable, a laid-out size or a positive intrinsic width, baseMatrix stays the
        // identity and the picture is drawn unscaled.
        if (d != null && getWidth() > 0 && getHeight() > 0 && d.getIntrinsicWidth() > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    /** The picture's rectangle on the view, as now drawn. */
    public RectF getDisplayRect() {
        Drawable d = getDrawable();
        RectF rect = new RectF();
        if (d != null) {
            rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
        }
        return rect;
    }

    /** Keeps the picture on the view: centred when smaller than it, edge to edge when larger. */
    private void checkBounds() {
        // drawMatrix is rebuilt first because getDisplayRect reads it and userMatrix may have
        // changed since the last applyMatrix.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(userMatrix);
        RectF rect = getDisplayRect();
        float dx = shift(rect.left, rect.right, getWidth());
        float dy = shift(rect.top, rect.bottom, getHeight());
        userMatrix.postTranslate(dx, dy);
    }

    /**
     * This returns the shift for one axis. With size 100: the span 20..80 needs 0, the span 10..60
     * moves by 15 to be centred, the span 20..220 moves by -20, and the span -150..50 moves by 50
     * so that its end meets the edge.
     */
    private static float shift(float start, float end, int size) {
        if (end - start <= size) {
            return (size - (end - start)) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        return end < size ? size - end : 0;
    }

    private void applyMatrix() {
        checkBounds();
        // This is recomputed after checkBounds because checkBounds moved userMatrix, and the image
        // matrix must include that shift.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(userMatrix);
        setImageMatrix(drawMatrix);
        if (locationListener != null) {
            imageData.displayRect.set(getDisplayRect());
            imageData.scale = getScale();
            locationListener.onLocationChanged(imageData);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        ViewParent parent = getParent();
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            scroller.forceFinished(true);
            // A zoomed picture pans; the pager may take the swipe only at the picture's edge
            if (parent != null) {
                // The 1.01 threshold lets a scale a hair above 1 count as not zoomed.
                parent.requestDisallowInterceptTouchEvent(getScale() > 1.01f);
            }
        }
        // Both detectors see every event: the platform detector handles taps and double taps, and
        // gestures handles drags, flings and pinches.
        taps.onTouchEvent(event);
        gestures.onTouchEvent(event);
        // A pinch can leave the picture as small as about 0.5, so lifting the finger snaps it back
        // to scale 1 about the view's centre.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && getScale() < 1f) {
            zoomTo(1f, getWidth() / 2f, getHeight() / 2f);
        }
        return true;
    }

    @Override
    public void onDrag(float x, float y, float dx, float dy) {
        // While a pinch is in progress, drag deltas are ignored and only the pinch moves the
        // picture.
        if (gestures.isScaling()) {
            return;
        }
        userMatrix.postTranslate(dx, dy);
        applyMatrix();
        RectF rect = getDisplayRect();
        // For a mostly horizontal drag, the pager may take the swipe when the picture is not
        // zoomed or already shows its edge in the drag direction; for example, dx > 0 with
        // rect.left at 0. The 1px slack covers rounding.
        boolean atEdge = getScale() <= 1.01f || (dx > 0 && rect.left >= -1) || (dx < 0 && rect.right <= getWidth() + 1);
        ViewParent parent = getParent();
        if (atEdge && parent != null && Math.abs(dx) > Math.abs(dy)) {
            parent.requestDisallowInterceptTouchEvent(false);
        }
    }

    @Override
    public void onFling(float velocityX, float velocityY, int unused) {
        RectF rect = getDisplayRect();
        int width = getWidth(), height = getHeight();
        // Positions are in scroll terms, where start is how far the picture reaches past the left
        // or top edge. Example: 300 wide in a 100 view at left -50 gives start 50 and max 200.
        // Velocities are negated to match.
        int startX = Math.round(-rect.left), startY = Math.round(-rect.top);
        int maxX = Math.max(0, Math.round(rect.width() - width));
        int maxY = Math.max(0, Math.round(rect.height() - height));
        if (maxX == 0 && maxY == 0) {
            return;
        }
        flingX = startX;
        flingY = startY;
        scroller.fling(startX, startY, Math.round(-velocityX), Math.round(-velocityY), 0, maxX, 0, maxY, 0, 0);
        post(this);
    }

    /** One step of a fling. */
    @Override
    public void run() {
        // The fling ends when the scroller finishes, and a new ACTION_DOWN stops it through
        // forceFinished.
        if (scroller.isFinished() || !scroller.computeScrollOffset()) {
            return;
        }
        int x = scroller.getCurrX(), y = scroller.getCurrY();
        // The scroll position grows as the picture moves left or up, so the translation is old
        // minus new; going from 50 to 60 moves the picture 10px left.
        userMatrix.postTranslate(flingX - x, flingY - y);
        applyMatrix();
        flingX = x;
        flingY = y;
        postOnAnimation(this);
    }

    @Override
    public void onScale(float factor, float focusX, float focusY) {
        float scale = getScale();
        // Growth is allowed below MAX_SCALE and shrinking above 0.5. The limits are checked before
        // the step, so at 2.9 a factor of 1.2 reaches 3.48.
        if ((scale < MAX_SCALE || factor < 1f) && (scale > 0.5f || factor > 1f)) {
            userMatrix.postScale(factor, factor, focusX, focusY);
            applyMatrix();
        }
    }
}
