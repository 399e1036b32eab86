/*
 * Turns touches on the video into TouchCallback calls for single taps, double taps and horizontal
 * drags. scrollDirection records what the current touch has become. The owner calls reset when a
 * touch begins, so that the first scroll picks a direction again, and can then ask isDragging or
 * isDoubleTap.
 */
package com.brirenix.boringcore.media.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.ali.fixHelper;

public class GestureListener extends GestureDetector.SimpleOnGestureListener {

    static {
        fixHelper.fixfunc(new int[]{10988, 10989, 10990, 10991, 10992, 10993, 10994});
    }

    /** A new touch: no gesture yet. */
    public void reset() {
        scrollDirection = NONE;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        callback.onSingleTap();
        return true;
    }

    public boolean isDoubleTap() {
        return scrollDirection == DOUBLE_TAP;
    }


    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // Recording the double tap also makes isDragging false for the rest of this touch.
        scrollDirection = DOUBLE_TAP;
        callback.onDoubleTap();
        return true;
    }

    public boolean isDragging() {
        return scrollDirection == HORIZONTAL;
    }

    /** The first move decides: across the video it seeks, up or down it does nothing. */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (scrollDirection == NONE) {
            // Ties count as horizontal; for example, distanceX 3 and distanceY 3 give HORIZONTAL.
            // The choice holds until reset.
            scrollDirection = Math.abs(distanceX) >= Math.abs(distanceY) ? HORIZONTAL : VERTICAL;
        }
        if (scrollDirection == HORIZONTAL) {
            // distanceX is the previous x minus the current one, so it is positive when the finger
            // moves left.
            callback.onScroll(e2, distanceX);
        }
        return true;
    }
    private int scrollDirection;

    private TouchCallback callback;

    static final int NONE = 0;
    static final int HORIZONTAL = 1;
    static final int VERTICAL = 2;
    static final int DOUBLE_TAP = 3;

    public GestureListener(TouchCallback callback) {
        this.callback = callback;
    }

}
