package com.ralmeza.common.photoview.gestures;

/**
 * Receives drag, fling and scale events from a GestureDetector2.
 */
public abstract interface OnGestureListener
{
	public abstract void onDrag(float x,float y, float dx, float dy);
  public abstract void onFling(float x, float y, int quadInt);

  public abstract void onScale(float paramFloat1, float paramFloat2, float paramFloat3);
}
