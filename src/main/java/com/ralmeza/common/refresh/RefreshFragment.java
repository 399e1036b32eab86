package com.ralmeza.common.refresh;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ali.fixHelper;
import com.ralmeza.common.request.GlobalScope;
import com.ralmeza.common.ui.base.BaseFragment;

import java.io.Serializable;
import java.util.List;

/**
 * Base for list screens with pull-to-refresh. Subclasses build the view and supply the request URL
 * and parameters, and they receive results through three data hooks.
 */
public abstract class RefreshFragment extends BaseFragment implements
		BGARefreshLayout.BGARefreshLayoutDelegate
{
	protected BGARefreshLayout refreshLayout;

	protected PosWatcherRecyclerView recyclerView;

	/**
	 * Separate flags for the load-more state and the refresh state.
	 */
	private boolean loadingMore;
	private boolean refreshing;
	protected GlobalScope.Callback listener;
	static
	{
		fixHelper.fixfunc(new int[]{6760,6761,6762,6763,6764,6765,6766,6767,6768,6769,6770,6771,6772,6773,6774});
	}

	public RefreshFragment()
	{
	}

	protected abstract View createContentView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle);
	
	protected abstract void initViews(Bundle paramBundle);

	@Override
	public native void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout paramBGARefreshLayout);

	 /**
	  * There are three hooks for incoming data: refresh, load more and new data. Each one gets the
	  * list and a Bundle.
	  */
	 protected abstract void onRefreshData(List<?> paramList, Bundle paramBundle);

	 protected native void setLoadingState(int paramInt);

	 protected native void loadData(Bundle paramBundle);

	 protected abstract void onLoadMoreData(List<?> paramList, Bundle paramBundle);

	 @Override
	 public native boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout paramBGARefreshLayout);

	 protected native void initListeners(Bundle paramBundle);

	 protected abstract void onNewData(List<?> paramList, Bundle paramBundle);

	 protected abstract Bundle getRequestParams();

	 protected abstract Bundle getExtraParams();

	 protected abstract String getRequestUrl();

	 protected native void handleRequest(Bundle paramBundle);

	 public native void refresh();

	 public native void loadMore();

	 @Override
	 public native void onActivityResult(int paramInt1, int paramInt2, Intent data);

	 @Override
	 public void onCreate(Bundle paramBundle) {
		 super.onCreate(paramBundle);
	 }

	 @Override
	 public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
		 View view = createContentView(paramLayoutInflater, paramViewGroup, paramBundle);
		 initViews(paramBundle);
		 return view;
	 }

	 public native void onEventMainThread(LocalBusEvent_RequestData requestData);

	 @Override
	 public void onPause() {
		 super.onPause();
	 }

	 @Override
	 public void onResume() {
		 super.onResume();
	 }

	/**
	 * Wraps a request Bundle, storing the reference as given.
	 */
	private static class LocalBusEvent_RequestData implements Serializable
	{
		Bundle data;

		public LocalBusEvent_RequestData(Bundle requestData)
		{
			data = requestData;
		}
	}
}
