/*
 * Variant of the OverScroller wrapper whose isFinished asks only the OverScroller, so a
 * forceFinished(false) call has no effect on it.
 */
package com.ralmeza.common.photoview.scroller;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

import com.ali.fixHelper;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class IcsOverScroller extends OverScrollerWrapper
{
	public IcsOverScroller(Context paramContext)
	{
		super(paramContext);
	}

	static
	{
		fixHelper.fixfunc(new int[] { 10546, 10547 });
	}

	@Override
	public boolean isFinished()
	{
		return scroller.isFinished();
	}
}
