package com.ralmeza.common.refresh;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.ali.fixHelper;

/**
 * Reports a top item position to one OnPosChangedListener.
 */
public class PosWatcherRecyclerView2 extends RecyclerView
{
	private int topItemPosition;

	private OnPosChangedListener watcher;
	private int lastPosition;
	static
	{
		fixHelper.fixfunc(new int[]{2367,2368,2369,2370,2371,2372,2373});
	}

	/**
	 * The three constructors match View's entry points for code, XML inflation and XML with a
	 * style attribute.
	 */
	public PosWatcherRecyclerView2(Context paramContext)
	{
		super(paramContext);
	}

	public PosWatcherRecyclerView2(Context paramContext, AttributeSet paramAttributeSet)
	{
		super(paramContext, paramAttributeSet);
	}

	public PosWatcherRecyclerView2(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
	{
		super(paramContext, paramAttributeSet, paramInt);
	}

	@Override
	public native void onScrollStateChanged(int paramInt);

	@Override
	public native void onScrolled(int paramInt1, int paramInt2);

	public native int getTopItemPos();

	public native void setWatcher(OnPosChangedListener paramOnPosChangedListener);

	 /**
	  * Receives a position as a single int.
	  */
	 public static abstract interface OnPosChangedListener
	{
		public abstract void onPositionChanged(int paramInt);
	}
}
