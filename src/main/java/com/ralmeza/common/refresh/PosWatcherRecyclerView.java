/*
 * onScrolled and onScrollStateChanged both call report. report takes the last visible position
 * from findBottomItemPos and stores it in bottomItemPosition. It then calls the watcher unless the
 * position is NO_POSITION or, for scroll callbacks, equal to lastPosition. Only
 * LinearLayoutManager and StaggeredGridLayoutManager are read; any other manager yields
 * NO_POSITION, so nothing is reported.
 */
package com.ralmeza.common.refresh;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;

import com.ali.fixHelper;

/**
 * Reports a bottom item position to one OnPosChangedListener: the last visible item's adapter
 * position, when it changes while scrolling (or after a layout) and each time scrolling stops.
 */
public class PosWatcherRecyclerView extends RecyclerView
{
	/**
	 * Written on every report call before the checks, so getBottomItemPos can return NO_POSITION
	 * or a position that was not passed to the watcher.
	 */
	private int bottomItemPosition;

	private OnPosChangedListener watcher;
	/**
	 * Starting at NO_POSITION means the first real position always differs from it and is
	 * reported.
	 */
	private int lastPosition = NO_POSITION;

	static
	{
		fixHelper.fixfunc(new int[]{2519,2520,2521,2522,2523,2524,2525});
	}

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
	public void onScrollStateChanged(int state) {
		super.onScrollStateChanged(state);
		if (state == SCROLL_STATE_IDLE) {
			report(true);
		}
	}

	@Override
	public void onScrolled(int dx, int dy) {
		super.onScrolled(dx, dy);
		report(false);
	}

	private void report(boolean always) {
		bottomItemPosition = findBottomItemPos();
		// Scrolling that leaves the last visible item at 10 is skipped, but going idle at 10
		// reports 10 again.
		if (bottomItemPosition == NO_POSITION || (!always && bottomItemPosition == lastPosition)) {
			return;
		}
		lastPosition = bottomItemPosition;
		if (watcher != null) {
			watcher.onPositionChanged(bottomItemPosition);
		}
	}

	private int findBottomItemPos() {
		LayoutManager layout = getLayoutManager();
		if (layout instanceof LinearLayoutManager) {
			return ((LinearLayoutManager) layout).findLastVisibleItemPosition();
		}
		if (layout instanceof StaggeredGridLayoutManager) {
			int last = NO_POSITION;
			// Passing null lets the manager allocate the array, which holds one entry per span.
			// The largest entry wins: spans showing 7 and 9 give 9, and a span with no item
			// (NO_POSITION, -1) never wins against a real position.
			for (int position : ((StaggeredGridLayoutManager) layout).findLastVisibleItemPositions(null)) {
				last = Math.max(last, position);
			}
			return last;
		}
		return NO_POSITION;
	}

	/** The last visible item's position when it was last reported. */
	public int getBottomItemPos() {
		return bottomItemPosition;
	}

	/**
	 * Only one watcher is kept: a new one replaces the old, and null stops notifications.
	 */
	public void setWatcher(OnPosChangedListener listener) {
		watcher = listener;
	}

	public static abstract interface OnPosChangedListener
	{
		public abstract void onPositionChanged(int paramInt);
	}
}
