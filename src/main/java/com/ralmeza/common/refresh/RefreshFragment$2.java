package com.ralmeza.common.refresh;

import com.ali.fixHelper;

/**
 * Position listener that keeps a reference to one RefreshFragment.
 */
class RefreshFragment$2 implements PosWatcherRecyclerView.OnPosChangedListener
{
	RefreshFragment refreshFragment;

	RefreshFragment$2(RefreshFragment paramRefreshFragment)
	{
		super();
		refreshFragment = paramRefreshFragment;
	}

	static
	{
		fixHelper.fixfunc(new int[]{10746,10747});
	}

	@Override
	public void onPositionChanged(int paramInt) {
		refreshFragment.onBottomPosition(paramInt);
	}
}
