/*
 * Forwards pinch steps from the platform ScaleGestureDetector to the listener of one
 * FroyoGestureDetector, as a scale factor with the gesture's focus point; onScaleBegin accepts
 * every gesture and onScaleEnd does nothing.
 */
package com.ralmeza.common.photoview.gestures;

import android.view.ScaleGestureDetector;

import com.ali.fixHelper;

/**
 * Scale listener bound to one FroyoGestureDetector. That detector stays reachable as long as this
 * listener is referenced.
 */
class FroyoGestureDetectorScaleListener implements ScaleGestureDetector.OnScaleGestureListener
{
	FroyoGestureDetector detector;

	static
	{
		fixHelper.fixfunc(new int[]{11502,11503,11504,11505});
	}

	FroyoGestureDetectorScaleListener(FroyoGestureDetector froyoDetector)
	{
		super();
		detector = froyoDetector;
	}

	@Override
	public boolean onScale(ScaleGestureDetector scaleDetector)
	{
		float factor = scaleDetector.getScaleFactor();
		// A NaN or infinite factor is refused and not forwarded, so the listener sees only finite
		// factors.
		if (Float.isNaN(factor) || Float.isInfinite(factor))
			return false;
		detector.listener.onScale(factor, scaleDetector.getFocusX(), scaleDetector.getFocusY());
		return true;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector scaleDetector)
	{
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector scaleDetector)
	{
	}
}
