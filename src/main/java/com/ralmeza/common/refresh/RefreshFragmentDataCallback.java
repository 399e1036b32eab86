package com.ralmeza.common.refresh;

import android.os.Bundle;

import com.ali.fixHelper;
import com.ralmeza.common.request.GlobalScope;

import java.util.List;

/**
 * Request callback bound to one fragment. Holding this callback keeps that fragment reachable.
 */
class RefreshFragmentDataCallback implements GlobalScope.Callback
{
	RefreshFragment refreshFragment;

	static
	{
		fixHelper.fixfunc(new int[]{10511,10512});
	}

	RefreshFragmentDataCallback(RefreshFragment fragment)
	{
		super();
		refreshFragment = fragment;
	}

	/** Hands the answer to the hook of the request's mode, then ends that mode unless more parts follow. */
	 @Override
	 public void onDataLoaded(List<?> list, Bundle extras) {
		 int mode = extras == null ? RefreshFragment.MODE_REFRESH
				 : extras.getInt(RefreshFragment.KEY_MODE, RefreshFragment.MODE_REFRESH);
		 if (mode == RefreshFragment.MODE_LOAD_MORE) {
			 refreshFragment.onLoadMoreData(list, extras);
		 } else if (mode == RefreshFragment.MODE_NEW) {
			 refreshFragment.onNewData(list, extras);
		 } else {
			 refreshFragment.onRefreshData(list, extras);
		 }
		 if (extras == null || !extras.getBoolean(RefreshFragment.KEY_PARTIAL)) {
			 refreshFragment.setLoadingState(mode);
		 }
	 }
}
