/*
 * Callbacks raised by the detectors: a drag with its position and delta, a fling with its
 * velocities, and a scale with its factor and focus point.
 */
package com.ralmeza.common.photoview.gestures;

public abstract interface OnGestureListener
{
	public abstract void onDrag(float x,float y, float dx, float dy);
  public abstract void onFling(float velocityX, float velocityY, int unused);

  public abstract void onScale(float factor, float focusX, float focusY);
}
