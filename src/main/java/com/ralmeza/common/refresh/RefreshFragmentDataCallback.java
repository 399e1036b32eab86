package com.ralmeza.common.refresh;

import android.os.Bundle;

import com.ali.fixHelper;
import com.ralmeza.common.request.GlobalScope;

import java.util.List;

/**
 * DataLoader callback bound to one fragment. Holding this callback keeps that fragment reachable.
 */
class RefreshFragmentDataCallback implements GlobalScope.Callback
{
	RefreshFragment refreshFragment;

	static
	{
		fixHelper.fixfunc(new int[]{10511,10512});
	}

	RefreshFragmentDataCallback(RefreshFragment paramRefreshFragment)
	{
		super();
		refreshFragment = paramRefreshFragment;
	}

	/** Hands the answer to the hook of the request's mode, then ends that mode unless more parts follow. */
	 @Override
	 public void onDataLoaded(List<?> paramList, Bundle paramBundle) {
		 int mode = paramBundle == null ? RefreshFragment.MODE_REFRESH
				 : paramBundle.getInt(RefreshFragment.KEY_MODE, RefreshFragment.MODE_REFRESH);
		 if (mode == RefreshFragment.MODE_LOAD_MORE) {
			 refreshFragment.onLoadMoreData(paramList, paramBundle);
		 } else if (mode == RefreshFragment.MODE_NEW) {
			 refreshFragment.onNewData(paramList, paramBundle);
		 } else {
			 refreshFragment.onRefreshData(paramList, paramBundle);
		 }
		 if (paramBundle == null || !paramBundle.getBoolean(RefreshFragment.KEY_PARTIAL)) {
			 refreshFragment.setLoadingState(mode);
		 }
	 }
}
