package com.ralmeza.common.photoview.gestures;

import android.view.ScaleGestureDetector;

import com.ali.fixHelper;

/**
 * Scale listener bound to one FroyoGestureDetector. That detector stays reachable as long as this
 * listener is referenced.
 */
class FroyoGestureDetector$1 implements ScaleGestureDetector.OnScaleGestureListener
{
	FroyoGestureDetector detector;

	static
	{
		fixHelper.fixfunc(new int[]{11502,11503,11504,11505});
	}

	FroyoGestureDetector$1(FroyoGestureDetector paramFroyoGestureDetector)
	{
		super();
		detector = paramFroyoGestureDetector;
	}

	@Override
	public native boolean onScale(ScaleGestureDetector paramScaleGestureDetector);

	@Override
	public native boolean onScaleBegin(ScaleGestureDetector paramScaleGestureDetector);

	@Override
	public native void onScaleEnd(ScaleGestureDetector paramScaleGestureDetector);
}
