package com.ralmeza.common.photoview.gestures;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;

import com.ali.fixHelper;

/**
 * Fallback detector that the factory uses below API level 5. The constructor accepts a Context but
 * does not keep it.
 */
public class BaseGestureDetector implements GestureDetector2
{
	protected OnGestureListener listener;
	/**
	 * Pointer coordinates kept between touch events.
	 */
	float                       startX, startY;
	float lastX, lastY;
	private VelocityTracker velocityTracker;
	private boolean dragging;
	static
	{
		fixHelper.fixfunc(new int[]{8731,8732,8733,8734,8735,8736});
	}

	
	public BaseGestureDetector(Context paramContext)
	{
	}

	native float getActiveX(MotionEvent paramMotionEvent);

	native float getActiveY(MotionEvent paramMotionEvent);

	@Override
	public native boolean isScaling();

	@Override
	public native void setOnGestureListener(OnGestureListener paramOnGestureListener);

	@Override
	public native boolean onTouchEvent(MotionEvent paramMotionEvent);
}
