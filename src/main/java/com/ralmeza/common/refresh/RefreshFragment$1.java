package com.ralmeza.common.refresh;

import android.os.Bundle;

import com.ali.fixHelper;
import com.ralmeza.common.request.GlobalScope;

import java.util.List;

/**
 * DataLoader callback bound to one fragment. Holding this callback keeps that fragment reachable.
 */
class RefreshFragment$1 implements GlobalScope.Callback
{
	RefreshFragment refreshFragment;

	static
	{
		fixHelper.fixfunc(new int[]{10511,10512});
	}

	RefreshFragment$1(RefreshFragment paramRefreshFragment)
	{
		super();
		refreshFragment = paramRefreshFragment;
	}

	 @Override
	 public native void onDataLoaded(List<?> paramList, Bundle paramBundle);
}
