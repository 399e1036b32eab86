package com.brirenix.headportrait.model.provider2;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ali.fixHelper;
import com.brirenix.headportrait.app.PreferenceStore;
import com.brirenix.headportrait.model.bean.ImageBean;
import com.ralmeza.common.request.BaseGlobalScope;
import com.ralmeza.common.request.BaseRequestHelper;
import com.ralmeza.common.request.GlobalScope;
import com.ralmeza.common.request.ScopeHandler;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The favourites: picture addresses, newest first, kept in the app's preferences so that they last
 * across starts; pages of them come as ImageBeans through the handler that buildHandler gives.
 * Shared-instance manager. Its package-private constructor leaves code outside this package to go
 * through getInstance.
 */
public class FavoriteDataManager extends BaseRequestHelper {

	private static FavoriteDataManager instance = null;

	// registers the bodies of the native methods
	static {
		fixHelper.fixfunc(new int[]{6103, 6104, 6105, 6106, 6107, 6108, 6109});
	}

	public static synchronized FavoriteDataManager getInstance() {
		if (instance == null) {
			instance = new FavoriteDataManager();
		}
		return instance;
	}

	private static final String KEY_FAVORITES = "favorite_urls";

	FavoriteDataManager() {
		EventBus.getDefault().register(this);
	}

	private static List<String> loadUrls() {
		String json = PreferenceStore.getString(KEY_FAVORITES, null);
		return json == null ? new ArrayList<String>() : new ArrayList<String>(JSON.parseArray(json, String.class));
	}

	/** Gives the listener the page of favourites that the event asks for (empty past the last). */
	public void onEventMainThread(BusEvent_RequestFavoriteImages event) {
		List<String> urls = loadUrls();
		List<ImageBean> images = new ArrayList<ImageBean>();
		long from = (long) event.page * event.pageSize;
		for (long i = Math.max(0, from); i < urls.size() && i < from + event.pageSize; i++) {
			ImageBean image = new ImageBean();
			image.setThumbURL(urls.get((int) i));
			image.setFromURL(urls.get((int) i));
			images.add(image);
		}
		if (event.listener != null) {
			event.listener.onDataLoaded(images, event.extras);
		}
	}

	/**
	 * Unlike the category events, this one holds caller and listener strongly. They stay reachable
	 * as long as the event is. Despite its name, callerRef is a plain Object, not a WeakReference.
	 */
	private static class BusEvent_RequestFavoriteImages {
		int page;
		int pageSize;
		Object callerRef;
		GlobalScope.Callback listener;
		Bundle extras;

		static {
			fixHelper.fixfunc(new int[]{12360, 1});
		}

		BusEvent_RequestFavoriteImages(int p, int s, Object c, GlobalScope.Callback l,
				Bundle b) {
			page = p;
			pageSize = s;
			callerRef = c;
			listener = l;
			extras = b;
		}
	}

	@Override
	protected ScopeHandler createHandler(Bundle extras) {
		FavoriteRequest request = new FavoriteRequest();
		request.manager = this;
		return request;
	}

	/**
	 *获取收藏夹中的第index位置中的图片url
	 */
	public String getFavoriteUrl(int index) {
		List<String> urls = loadUrls();
		return index >= 0 && index < urls.size() ? urls.get(index) : null;
	}

	/**
	 * 添加图像到收藏夹
	 */
	public void addFavorite(String url) {
		if (TextUtils.isEmpty(url) || isFavorite(url)) {
			return;
		}
		List<String> urls = loadUrls();
		urls.add(0, url);
		PreferenceStore.putString2(KEY_FAVORITES, JSON.toJSONString(urls));
	}

	/**
	 * 判断这个值是否已经被收藏
	 */
	public boolean hasFavorite(String url, int index) {
		return url != null && url.equals(getFavoriteUrl(index));
	}

	/**
	 * 根据url判断是否被收藏了
	 */
	public boolean isFavorite(String url) {
		return url != null && loadUrls().contains(url);
	}

	/**
	 * Page source for favorites. The constructor does not set manager, so it stays null until
	 * assigned.
	 */
	protected class FavoriteRequest extends BaseGlobalScope {

		static {
			fixHelper.fixfunc(new int[]{421, 422, 423, 424});
		}

		/** Asks for one page of favourites (pages count from 0); the listener gets it on the main thread. */
		@Override
		public boolean handle(int page, int pageSize, Object caller,
				GlobalScope.Callback l, Bundle extras) {
			EventBus.getDefault().post(new BusEvent_RequestFavoriteImages(page, pageSize, caller, l, extras));
			return true;
		}

		@Override
		public String getToken() {
			return KEY_FAVORITES;
		}

		/** Nothing waits: a page is answered as soon as it is asked for. */
		@Override
		public void cancelPendingRequests(Object caller) {
		}

		FavoriteDataManager manager;

		protected FavoriteRequest() {
		}
	}
}
