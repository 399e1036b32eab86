/*
 * Adapts android.widget.OverScroller to the ScrollHelper methods, passing each call through to it.
 * A local finished flag sits beside the scroller: fling clears it, and forceFinished sets it to
 * the value given.
 */
package com.ralmeza.common.photoview.scroller;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.widget.OverScroller;

import com.ali.fixHelper;

@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class OverScrollerWrapper extends ScrollHelper
{
	private boolean finished;
	protected OverScroller scroller;
	static
	{
		fixHelper.fixfunc(new int[]{10575,10576,10577,10578,10579,10580,10581});
	}

	public OverScrollerWrapper(Context paramContext)
	{
		scroller = new OverScroller(paramContext);
	}

	@Override
	public boolean computeScrollOffset()
	{
		return scroller.computeScrollOffset();
	}

	@Override
	public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY, int overX, int overY)
	{
		finished = false;
		scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, overX, overY);
	}
	@Override
	public void forceFinished(boolean finish)
	{
		finished = finish;
		scroller.forceFinished(finish);
	}
	
	@Override
	public int getCurrX()
	{
		return scroller.getCurrX();
	}

	@Override
	public int getCurrY()
	{
		return scroller.getCurrY();
	}
	
	@Override
	public boolean isFinished()
	{
		// The result is true if either the flag or the scroller says finished. After
		// forceFinished(true) it is true at once; after fling it follows the scroller alone.
		return finished || scroller.isFinished();
	}
}
