package com.ralmeza.common.photoview.scroller;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.widget.OverScroller;

import com.ali.fixHelper;

/**
 * OverScroller exists from API level 9, hence the target annotation.
 */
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

	/**
	 * Takes ten int arguments, the same count as OverScroller's over-scrolling fling.
	 */
	@Override
	public void fling(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, int paramInt7, int paramInt8, int paramInt9, int paramInt10)
	{
		finished = false;
		scroller.fling(paramInt1, paramInt2, paramInt3, paramInt4, paramInt5, paramInt6, paramInt7, paramInt8, paramInt9, paramInt10);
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
		return finished || scroller.isFinished();
	}
}
