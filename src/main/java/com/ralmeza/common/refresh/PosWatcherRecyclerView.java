package com.ralmeza.common.refresh;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.ali.fixHelper;

/**
 * Reports a bottom item position to one OnPosChangedListener.
 */
public class PosWatcherRecyclerView extends RecyclerView
{
	private int bottomItemPosition;

	private OnPosChangedListener watcher;
	private int lastPosition;

	static
	{
		fixHelper.fixfunc(new int[]{2519,2520,2521,2522,2523,2524,2525});
	}

	/**
	 * The three constructors match View's entry points for code, XML inflation and XML with a
	 * style attribute.
	 */
	public PosWatcherRecyclerView(Context paramContext)
	{
		super(paramContext);
	}

	public PosWatcherRecyclerView(Context paramContext,
			AttributeSet paramAttributeSet)
	{
		super(paramContext, paramAttributeSet);
	}

	public PosWatcherRecyclerView(Context paramContext,
			AttributeSet paramAttributeSet, int paramInt)
	{
		super(paramContext, paramAttributeSet, paramInt);
	}

	@Override
	public native void onScrollStateChanged(int paramInt);

	@Override
	public native void onScrolled(int paramInt1, int paramInt2);

	public native int getBottomItemPos();

	public native void setWatcher(OnPosChangedListener paramOnPosChangedListener);

	/**
	 * Receives a position as a single int.
	 */
	public static abstract interface OnPosChangedListener
	{
		public abstract void onPositionChanged(int paramInt);
	}
}
