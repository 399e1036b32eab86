/*
 * Watches the first visible item the same way: onScrolled and onScrollStateChanged both call
 * report. report reads findFirstVisibleItemPosition and only works with a LinearLayoutManager. A
 * scroll callback notifies only when the position differs from lastPosition, while reaching the
 * idle state notifies even when it is unchanged. With any other layout manager, report returns
 * before touching either field.
 */
package com.ralmeza.common.refresh;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.ali.fixHelper;

public class PosWatcherRecyclerView2 extends RecyclerView
{
	private int topItemPosition;

	private OnPosChangedListener watcher;
	/**
	 * Starts at the int default 0, so a first scroll callback with item 0 at the top is not
	 * reported; the next idle state reports it.
	 */
	private int lastPosition;
	static
	{
		fixHelper.fixfunc(new int[]{2367,2368,2369,2370,2371,2372,2373});
	}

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

	/** Reports the top item each time scrolling stops. */
	@Override
	public void onScrollStateChanged(int state) {
		super.onScrollStateChanged(state);
		if (state == SCROLL_STATE_IDLE) {
			report(true);
		}
	}

	/** Reports the top item when it changed (also after a layout that moved the list). */
	@Override
	public void onScrolled(int dx, int dy) {
		super.onScrolled(dx, dy);
		report(false);
	}

	private void report(boolean always) {
		LayoutManager layout = getLayoutManager();
		if (!(layout instanceof LinearLayoutManager)) {
			return;
		}
		// Stored before the checks below, so getTopItemPos can return NO_POSITION or a position
		// the watcher was not given.
		topItemPosition = ((LinearLayoutManager) layout).findFirstVisibleItemPosition();
		if (topItemPosition == NO_POSITION || (!always && topItemPosition == lastPosition)) {
			return;
		}
		lastPosition = topItemPosition;
		if (watcher != null) {
			watcher.onPositionChanged(topItemPosition);
		}
	}

	/** The first visible item's position when it was last reported. */
	public int getTopItemPos() {
		return topItemPosition;
	}

	public void setWatcher(OnPosChangedListener listener) {
		watcher = listener;
	}

	 public static abstract interface OnPosChangedListener
	{
		public abstract void onPositionChanged(int paramInt);
	}
}
