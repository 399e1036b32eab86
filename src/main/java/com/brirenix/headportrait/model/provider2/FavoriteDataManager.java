package com.brirenix.headportrait.model.provider2;

import android.os.Bundle;

import com.ali.fixHelper;
import com.ralmeza.common.request.BaseGlobalScope;
import com.ralmeza.common.request.BaseRequestHelper;
import com.ralmeza.common.request.GlobalScope;
import com.ralmeza.common.request.ScopeHandler;

/**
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

	FavoriteDataManager() {
	}

	public native void onEventMainThread(BusEvent_RequestFavoriteImages event);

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
	protected native ScopeHandler createHandler(Bundle extras);

	/**
	 *获取收藏夹中的第index位置中的图片url
	 */
	public native String getFavoriteUrl(int index);

	/**
	 * 添加图像到收藏夹
	 */
	public native void addFavorite(String url);

	/**
	 * 判断这个值是否已经被收藏
	 */
	public native boolean hasFavorite(String url, int index);

	/**
	 * 根据url判断是否被收藏了
	 */
	public native boolean isFavorite(String url);

	/**
	 * Page source for favorites. The constructor does not set manager, so it stays null until
	 * assigned.
	 */
	protected class FavoriteRequest extends BaseGlobalScope {

		static {
			fixHelper.fixfunc(new int[]{421, 422, 423, 424});
		}

		@Override
		public native boolean handle(int page, int pageSize, Object caller,
				GlobalScope.Callback l, Bundle extras);

		@Override
		public native String getToken();

		@Override
		public native void cancelPendingRequests(Object caller);

		FavoriteDataManager manager;

		protected FavoriteRequest() {
		}
	}
}
