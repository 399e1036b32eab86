/*
 * Makes the base detector follow one pointer by id through multi-touch streams. Before delegating,
 * onTouchEvent updates activePointerId on down, up, cancel and pointer-up, and converts it to
 * activePointerIndex. The overridden getActiveX/getActiveY read at that index, so the inherited
 * drag and fling logic sees one finger.
 */
package com.ralmeza.common.photoview.gestures;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;

import com.ali.fixHelper;

@TargetApi(Build.VERSION_CODES.ECLAIR)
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
		activePointerId = MotionEvent.INVALID_POINTER_ID;
	}

	@Override
	float getActiveX(MotionEvent event)
	{
		try
		{
			// If the index does not exist in this event, the first pointer's coordinate is used
			// instead.
			return event.getX(activePointerIndex);
		}
		catch (Exception e)
		{
			return event.getX();
		}
	}

	@Override
	float getActiveY(MotionEvent event)
	{
		try
		{
			return event.getY(activePointerIndex);
		}
		catch (Exception e)
		{
			return event.getY();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		switch (event.getAction() & MotionEvent.ACTION_MASK)
		{
		case MotionEvent.ACTION_DOWN:
			activePointerId = event.getPointerId(0);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			activePointerId = MotionEvent.INVALID_POINTER_ID;
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// When the active pointer goes up, another one takes over
			int index = event.getActionIndex();
			if (event.getPointerId(index) == activePointerId)
			{
				// Only the first two pointers are considered: if index 0 lifts, index 1 takes
				// over, and otherwise index 0. Resetting lastX/lastY to the new finger keeps the
				// next drag delta from jumping by the gap between fingers.
				int newIndex = index == 0 ? 1 : 0;
				activePointerId = event.getPointerId(newIndex);
				lastX = event.getX(newIndex);
				lastY = event.getY(newIndex);
			}
			break;
		}
		// With no active pointer, pointer id 0 is looked up. findPointerIndex gives -1 when the id
		// is absent, and that is clamped to index 0.
		activePointerIndex = event.findPointerIndex(activePointerId != MotionEvent.INVALID_POINTER_ID ? activePointerId : 0);
		if (activePointerIndex < 0)
		{
			activePointerIndex = 0;
		}
		return super.onTouchEvent(event);
	}
}
