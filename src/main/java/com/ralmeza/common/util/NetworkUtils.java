/*
 * Classifies the active connection into one of five int codes and reduces them to a yes-or-no
 * answer.
 */
package com.ralmeza.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ralmeza.common.app.AppContext;

/**
 * @className NetworkUtils
 * @description 网络工具类
 */
public class NetworkUtils {

	public static final int NO_CONNECTION = 0; // 无法获取网络服务
	public static final int OFFLINE = 1; // 无网络的状态
	public static final int WIFI = 2; // Wifi网络正常接入
	public static final int MOBILE = 3; // 移动网络正常接入
	public static final int OTHERS = 4; // 正常接入其他网络

	/**
	 * 获取联网类型
	 */
	public static int getNetworkType() {
		int connectionType = NO_CONNECTION;

		ConnectivityManager connectivityManager = (ConnectivityManager) AppContext.getInstance().getAppContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		// Without the connectivity service the type is NO_CONNECTION, kept apart from OFFLINE,
		// where the service exists but reports no usable network.
		if (connectivityManager == null) {
			connectionType = NO_CONNECTION;
		} else {
			NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
			if (activeNetInfo == null) {
				connectionType = OFFLINE;
			} else {
				NetworkInfo.State state = activeNetInfo.getState();
				// A network that exists but is not CONNECTED, for example still CONNECTING, counts
				// as OFFLINE.
				if (state != NetworkInfo.State.CONNECTED) {
					connectionType = OFFLINE;
				} else {
					int type = activeNetInfo.getType();
					if (type == ConnectivityManager.TYPE_WIFI) {
						connectionType = WIFI;
					} else if (type == ConnectivityManager.TYPE_MOBILE) {
						connectionType = MOBILE;
					} else {
						// Any other connected type, such as Ethernet or Bluetooth, gives OTHERS.
						connectionType = OTHERS;
					}
				}
			}
		}

		return connectionType;
	}

	public static boolean isNetworkAvailable() {

		int networkType = getNetworkType();

		// WIFI, MOBILE and OTHERS all count as available; only OFFLINE and NO_CONNECTION give
		// false.
		if (networkType == OFFLINE || networkType == NO_CONNECTION) {
			return false;
		}

		return true;
	}

}
