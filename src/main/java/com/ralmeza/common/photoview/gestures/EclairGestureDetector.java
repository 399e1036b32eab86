package com.ralmeza.common.photoview.gestures;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.MotionEvent;

import com.ali.fixHelper;

/**
 * The factory picks this for API levels 5 to 7. It keeps one active pointer by id and by index.
 */
@TargetApi(5)
public class EclairGestureDetector extends BaseGestureDetector
{
	private int activePointerId;
	private int activePointerIndex;

	static
	{
		fixHelper.fixfunc(new int[]{8698,8699,8700,8701});
	}

	public EclairGestureDetector(Context paramContext)
	{
		super(paramContext);
	}

	@Override
	native float getActiveX(MotionEvent paramMotionEvent);

	@Override
	native float getActiveY(MotionEvent paramMotionEvent);

	@Override
	public native boolean onTouchEvent(MotionEvent paramMotionEvent);
}
