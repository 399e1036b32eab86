/*
 * Adds pinch scaling to the pointer-following drag detector. Each event goes first to a
 * ScaleGestureDetector, whose listener is a FroyoGestureDetectorScaleListener given this detector,
 * and then to the drag and fling logic. isScaling reports whether that scale gesture is in
 * progress.
 */
package com.ralmeza.common.photoview.gestures;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.ali.fixHelper;

@TargetApi(Build.VERSION_CODES.FROYO)
public class FroyoGestureDetector extends EclairGestureDetector
{
	protected ScaleGestureDetector scaleDetector;

	static
	{
		fixHelper.fixfunc(new int[]{8649,8650,8651});
	}

	public FroyoGestureDetector(Context paramContext)
	{
		super(paramContext);
		scaleDetector = new ScaleGestureDetector(paramContext, new FroyoGestureDetectorScaleListener(this));
	}

	@Override
	public boolean isScaling()
	{
		return scaleDetector.isInProgress();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		scaleDetector.onTouchEvent(event);
		return super.onTouchEvent(event);
	}
}
