/*
 * Relays each position change from a PosWatcherRecyclerView, unchanged, to onBottomPosition of the
 * RefreshFragment given at construction.
 */
package com.ralmeza.common.refresh;

import com.ali.fixHelper;

/**
 * Position listener that keeps a reference to one RefreshFragment.
 */
class RefreshFragmentPositionListener implements PosWatcherRecyclerView.OnPosChangedListener
{
	RefreshFragment refreshFragment;

	RefreshFragmentPositionListener(RefreshFragment paramRefreshFragment)
	{
		super();
		refreshFragment = paramRefreshFragment;
	}

	static
	{
		fixHelper.fixfunc(new int[]{10746,10747});
	}

	@Override
	public void onPositionChanged(int position) {
		refreshFragment.onBottomPosition(position);
	}
}
