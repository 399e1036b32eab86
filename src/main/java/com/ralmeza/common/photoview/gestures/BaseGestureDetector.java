/*
 * Turns a single-pointer touch stream into drag and fling callbacks on an OnGestureListener.
 * onTouchEvent opens a VelocityTracker on ACTION_DOWN. It reports moves as drags once the pointer
 * has gone at least the touch slop from the last reported point. On ACTION_UP it reports a fling
 * if the tracked speed reaches the minimum fling velocity. Subclasses override
 * getActiveX/getActiveY to choose which pointer is read, and the listener must be set before the
 * first drag, because onDrag is called on it directly.
 */
package com.ralmeza.common.photoview.gestures;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import com.ali.fixHelper;

public class BaseGestureDetector implements GestureDetector2
{
	protected OnGestureListener listener;
	float                       startX, startY;
	float lastX, lastY;
	/**
	 * Exists only between ACTION_DOWN and ACTION_UP/ACTION_CANCEL and is null otherwise, which is
	 * why the move and up branches check it.
	 */
	private VelocityTracker velocityTracker;
	private boolean dragging;
	static
	{
		fixHelper.fixfunc(new int[]{8731,8732,8733,8734,8735,8736});
	}

	
	/**
	 * Both thresholds are read once from ViewConfiguration, already scaled to the screen density.
	 */
	private final float touchSlop;
	private final float minimumVelocity;

	public BaseGestureDetector(Context paramContext)
	{
		ViewConfiguration configuration = ViewConfiguration.get(paramContext);
		touchSlop = configuration.getScaledTouchSlop();
		minimumVelocity = configuration.getScaledMinimumFlingVelocity();
	}

	float getActiveX(MotionEvent event)
	{
		return event.getX();
	}

	float getActiveY(MotionEvent event)
	{
		return event.getY();
	}

	@Override
	public boolean isScaling()
	{
		return false;
	}

	@Override
	public void setOnGestureListener(OnGestureListener listener)
	{
		this.listener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		switch (event.getAction() & MotionEvent.ACTION_MASK)
		{
		case MotionEvent.ACTION_DOWN:
			velocityTracker = VelocityTracker.obtain();
			velocityTracker.addMovement(event);
			startX = lastX = getActiveX(event);
			startY = lastY = getActiveY(event);
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			float x = getActiveX(event);
			float y = getActiveY(event);
			float dx = x - lastX, dy = y - lastY;
			// Until dragging starts, lastX/lastY stay at the down point, so the slop is measured
			// from there. With a slop of 8, dx 3, dy 4 gives distance 5 and no drag, while dx 6,
			// dy 8 gives 10 and starts one. Dragging then stays true until the next ACTION_DOWN.
			if (!dragging)
			{
				dragging = Math.sqrt(dx * dx + dy * dy) >= touchSlop;
			}
			if (dragging)
			{
				// dx and dy are taken from the last reported point, so the first drag carries the
				// whole distance from the down point.
				listener.onDrag(x, y, dx, dy);
				lastX = x;
				lastY = y;
				if (velocityTracker != null)
				{
					velocityTracker.addMovement(event);
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			if (dragging && velocityTracker != null)
			{
				lastX = getActiveX(event);
				lastY = getActiveY(event);
				velocityTracker.addMovement(event);
				velocityTracker.computeCurrentVelocity(1000);
				float vx = velocityTracker.getXVelocity(), vy = velocityTracker.getYVelocity();
				// A fling needs only one axis to reach the minimum: with a minimum of 50, vx 30
				// and vy -60 give 60, so it fires.
				if (Math.max(Math.abs(vx), Math.abs(vy)) >= minimumVelocity)
				{
					// The fling's velocities are in pixels a second.
					listener.onFling(vx, vy, 0);
				}
			}
			// fall through: the tracker is done with
		case MotionEvent.ACTION_CANCEL:
			// ACTION_UP reaches here too, so the tracker is recycled and cleared after both up and
			// cancel.
			if (velocityTracker != null)
			{
				velocityTracker.recycle();
				velocityTracker = null;
			}
			break;
		}
		// Every event is consumed, whether or not it produced a callback.
		return true;
	}
}
