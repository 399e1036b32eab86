package com.ralmeza.common.refresh;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ali.fixHelper;
import com.ralmeza.common.request.GlobalScope;
import com.ralmeza.common.ui.base.BaseFragment;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.List;

/**
 * Base for list screens with pull-to-refresh. Subclasses build the view and supply the request URL
 * and parameters, and they receive results through three data hooks.
 * <p>createContentView or initViews assigns refreshLayout (its one child being recyclerView).
 * refresh() and loadMore() build a request Bundle from getRequestParams() and getExtraParams() with
 * KEY_MODE set, and handleRequest(Bundle) sends it with {@code listener} as the callback and the
 * Bundle as the extras; the answer goes to the hook for its mode (a null list is a failure), then
 * setLoadingState(mode) ends that mode, unless the extras say KEY_PARTIAL (more answers follow).
 * The fragment is on the EventBus (sticky) from onActivityCreated to onDestroy.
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
	/** Set by a subclass when a page came empty or short: the list loads no more until it is refreshed. */
	protected boolean ended;
	protected GlobalScope.Callback listener;

	/** Extras key of the mode a request was made in: MODE_REFRESH, MODE_LOAD_MORE or MODE_NEW. */
	public static final String KEY_MODE = "refresh_mode";
	/** Extras key: true when the answer is one part of several and the mode goes on loading. */
	public static final String KEY_PARTIAL = "refresh_partial";
	public static final int MODE_REFRESH = 0;
	public static final int MODE_LOAD_MORE = 1;
	public static final int MODE_NEW = 2;
	/** Load more once the last visible row is this close to the end. */
	private static final int LOAD_MORE_DISTANCE = 2;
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
	public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout layout) {
		refresh();
	}

	 /**
	  * There are three hooks for incoming data: refresh, load more and new data. Each one gets the
	  * list and a Bundle.
	  */
	 protected abstract void onRefreshData(List<?> paramList, Bundle paramBundle);

	 /** Ends the given mode: the flag drops and the layout hides its indicator. */
	 protected void setLoadingState(int mode) {
		 if (mode == MODE_LOAD_MORE) {
			 loadingMore = false;
			 if (refreshLayout != null) {
				 refreshLayout.endLoadingMore();
			 }
		 } else {
			 refreshing = false;
			 if (refreshLayout != null) {
				 refreshLayout.endRefreshing();
			 }
		 }
	 }

	 /**
	  * Sends the request on the main thread: at once there, else through the EventBus (the
	  * fragment is on it from onActivityCreated).
	  */
	 protected void loadData(Bundle request) {
		 if (Looper.myLooper() == Looper.getMainLooper()) {
			 handleRequest(request);
			 return;
		 }
		 LocalBusEvent_RequestData event = new LocalBusEvent_RequestData(request);
		 event.sender = this;
		 EventBus.getDefault().post(event);
	 }

	 public boolean isRefreshing() {
		 return refreshing;
	 }

	 public boolean isLoadingMore() {
		 return loadingMore;
	 }

	 protected abstract void onLoadMoreData(List<?> paramList, Bundle paramBundle);

	 /** True: this fragment loads more and ends it through setLoadingState. */
	 @Override
	 public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout layout) {
		 loadMore();
		 return loadingMore;
	 }

	 protected void initListeners(Bundle savedInstanceState) {
		 if (refreshLayout != null) {
			 refreshLayout.setDelegate(this);
			 refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getActivity(), true));
		 }
		 if (recyclerView != null) {
			 recyclerView.setWatcher(new RefreshFragmentPositionListener(this));
		 }
	 }

	 /** Called by the position watcher: loads more when the last visible row nears the end. */
	 void onBottomPosition(int position) {
		 if (recyclerView.getAdapter() != null
				 && position >= recyclerView.getAdapter().getItemCount() - 1 - LOAD_MORE_DISTANCE) {
			 loadMore();
		 }
	 }

	 protected abstract void onNewData(List<?> paramList, Bundle paramBundle);

	 protected abstract Bundle getRequestParams();

	 protected abstract Bundle getExtraParams();

	 protected abstract String getRequestUrl();

	 /**
	  * Sends the request. Subclasses send it through their loader with {@code listener} and the
	  * Bundle as the extras; here there is no loader, so the request ends with no data.
	  */
	 protected void handleRequest(Bundle request) {
		 listener.onDataLoaded(null, request);
	 }

	 /** Loads the first page again, unless a refresh is running. */
	 public void refresh() {
		 if (refreshing) {
			 return;
		 }
		 refreshing = true;
		 ended = false;
		 loadData(buildRequest(MODE_REFRESH));
	 }

	 /** Loads the next page, unless a refresh or a load-more is running or the list has ended. */
	 public void loadMore() {
		 if (refreshing || loadingMore || ended) {
			 return;
		 }
		 loadingMore = true;
		 loadData(buildRequest(MODE_LOAD_MORE));
	 }

	 private Bundle buildRequest(int mode) {
		 Bundle request = new Bundle();
		 Bundle params = getRequestParams();
		 Bundle extras = getExtraParams();
		 if (params != null) {
			 request.putAll(params);
		 }
		 if (extras != null) {
			 request.putAll(extras);
		 }
		 request.putInt(KEY_MODE, mode);
		 return request;
	 }

	 @Override
	 public void onActivityResult(int requestCode, int resultCode, Intent data) {
		 super.onActivityResult(requestCode, resultCode, data);
	 }

	 @Override
	 public void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 listener = new RefreshFragmentDataCallback(this);
	 }

	 /** Registers sticky: a subclass's handler of a sticky event gets the last one now. */
	 @Override
	 public void onActivityCreated(Bundle savedInstanceState) {
		 super.onActivityCreated(savedInstanceState);
		 if (!EventBus.getDefault().isRegistered(this)) {
			 EventBus.getDefault().registerSticky(this);
		 }
	 }

	 @Override
	 public void onDestroy() {
		 EventBus.getDefault().unregister(this);
		 super.onDestroy();
	 }

	 @Override
	 public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		 View view = createContentView(inflater, container, savedInstanceState);
		 initViews(savedInstanceState);
		 initListeners(savedInstanceState);
		 return view;
	 }

	 public void onEventMainThread(LocalBusEvent_RequestData requestData) {
		 if (requestData.sender == this) {
			 handleRequest(requestData.data);
		 }
	 }

	 @Override
	 public void onPause() {
		 super.onPause();
	 }

	 @Override
	 public void onResume() {
		 super.onResume();
	 }

	/**
	 * Wraps a request Bundle, storing the reference as given; sender is the fragment that handles it.
	 */
	private static class LocalBusEvent_RequestData implements Serializable
	{
		Bundle data;
		transient RefreshFragment sender;

		public LocalBusEvent_RequestData(Bundle requestData)
		{
			data = requestData;
		}
	}
}
