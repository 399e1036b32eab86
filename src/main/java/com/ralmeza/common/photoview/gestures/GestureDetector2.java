/*
 * Contract shared by the detectors: feed them touch events, set the listener for their callbacks,
 * and ask whether scaling is under way.
 */
package com.ralmeza.common.photoview.gestures;

import android.view.MotionEvent;

public abstract interface GestureDetector2
{
  public abstract boolean isScaling();

  public abstract boolean onTouchEvent(MotionEvent paramMotionEvent);

  public abstract void setOnGestureListener(OnGestureListener paramOnGestureListener);
}
