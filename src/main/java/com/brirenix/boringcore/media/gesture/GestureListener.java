package com.brirenix.boringcore.media.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.ali.fixHelper;

public class GestureListener extends GestureDetector.SimpleOnGestureListener {

    static {
        fixHelper.fixfunc(new int[]{10988, 10989, 10990, 10991, 10992, 10993, 10994});
    }

    native public void reset();

    /**
     * GestureDetector also calls this for the first tap of a double tap, so it can arrive before
     * onDoubleTap.
     */
    @Override
    native public boolean onSingleTapUp(MotionEvent e);

    native public boolean isDoubleTap();


    @Override
    native public boolean onDoubleTap(MotionEvent e);

    native public boolean isDragging();

    @Override
    native public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);
    private int scrollDirection;

    private TouchCallback callback;

    public GestureListener(TouchCallback callback) {
    }

}
