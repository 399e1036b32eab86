package com.ralmeza.ralmeza_add_library.bridge;

import com.ali.fixHelper;
import com.ralmeza.ralmeza_add_library.bridge.bean.BridgeAdsResp;
import com.ralmeza.ralmeza_add_library.bridge.bean.ReqBannerInfo;
import com.ralmeza.common.request.BaseRequestHelper;

public class BridgeAdManager extends BaseRequestHelper {

	private static BridgeAdManager instance;

	static {
		// Binds the native method bodies, then resets the static state.
		fixHelper.fixfunc(new int[]{9787, 9788, 9789});
		// At class load the field is already null, so this call leaves the state unchanged.
		initStatics();
	}

	/**
	 * Synchronized, so concurrent first callers still share a single instance.
	 */
	public synchronized static BridgeAdManager getInstance() {
		if (instance == null) {
			instance = new BridgeAdManager();
		}
		return instance;
	}

	/**
	 * Public, so callers can still create instances besides the shared one.
	 */
	public BridgeAdManager() {
	}

	public native void a(final ReqBannerInfo request, final AdLoadCallback callback);

	public native void a(String pureUrl);

	public interface AdLoadCallback {
		void onLoaded(BridgeAdsResp respInfo);

		void onFailed();
	}

	static void initStatics() {
		instance = null;
	}
}
