/*
 * Same ScrollHelper contract as the OverScroller wrapper, over an android.widget.Scroller field.
 * Every scroll operation here is a native method.
 */
package com.ralmeza.common.photoview.scroller;

import android.content.Context;
import android.widget.Scroller;

import com.ali.fixHelper;

public class ScrollerWrapper extends ScrollHelper
{
	private Scroller scroller;

	public ScrollerWrapper(Context paramContext)
	{
	}

	 static
	 {
		 fixHelper.fixfunc(new int[]{10754,10755,10756,10757,10758,10759,10760});
	 }
	 
	@Override
	public native boolean computeScrollOffset();

	/**
	 * Overrides the ScrollHelper fling, so its arguments come in the same order the OverScroller
	 * wrapper names: start, velocity, x bounds, y bounds and overscroll.
	 */
	@Override
	public native void fling(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, int paramInt7, int paramInt8, int paramInt9, int paramInt10);

	@Override
	native public void forceFinished(boolean finish);
	
	@Override
	public native int getCurrX();

	@Override
	public native int getCurrY();

	@Override
	public native boolean isFinished();
}
