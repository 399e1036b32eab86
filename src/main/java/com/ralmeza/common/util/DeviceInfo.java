/*
 * Reads display and device identity values and keeps each in a static field after the first read,
 * so later calls skip the system lookups. A zero number or null string marks a value not yet read;
 * a null identity result is stored as an empty string and is not queried again.
 */
package com.ralmeza.common.util;

import android.content.Context;
import android.content.res.Resources;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.ralmeza.common.app.AppContext;

/**
 * @className DeviceInfo
 * @description 设备信息类
 */
public class DeviceInfo {

	/**
	 * dpi
	 */
	private static int densityDpi = 0;
	/**
	 * 屏幕短边
	 */
	private static int shortSide = 0;
	/**
	 * 屏幕长边
	 */
	private static int longSide = 0;
	/**
	 * 设备序列号 <uses-permission
	 * android:name="android.permission.READ_PHONE_STATE"></uses-permission>
	 */
	private static String imei;
	/**
	 * 设备id
	 */
	private static String androidId;

	/**
	 * 设备sim信息 <uses-permission
	 * android:name="android.permission.READ_PHONE_STATE"></uses-permission>
	 */
	private static String imsi;

	/**
	 * 获取mac，固定返回空字符串
	 */
	public static String getMacAddress() {
		return "";
	}

	/**
	 * 获取序列号，固定返回空字符串
	 */
	public static String getSerialNumber() {
		return "";
	}

	/**
	 * 获取设备id
	 */
	public static String getAndroidId() {
		if (androidId == null) {
			androidId = Settings.Secure.getString(AppContext.getInstance().getAppContext().getContentResolver(),
					Settings.Secure.ANDROID_ID);
			if (androidId == null) {
				androidId = "";
			}
		}

		return androidId;
	}

	/**
	 * 获取DPI
	 */
	public static int getDensityDpi() {
		if (densityDpi == 0) {
			DisplayMetrics dm = AppContext.getInstance().getAppContext().getResources().getDisplayMetrics();
			// Read once from the application's resources and then kept for the life of the
			// process.
			densityDpi = dm.densityDpi;
		}

		return densityDpi;
	}

	private static DisplayMetrics getDisplayMetrics() {
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager wm = (WindowManager) AppContext.getInstance().getAppContext()
				.getSystemService(Context.WINDOW_SERVICE);
		// Metrics of the default display, fetched from the WindowManager on every call; the two
		// side getters below call this only while their cache is empty.
		wm.getDefaultDisplay().getMetrics(dm);

		return dm;
	}

	/**
	 * 获取短边
	 */
	public static int getShortSide() {
		if (shortSide == 0) {
			DisplayMetrics dm = getDisplayMetrics();
			// Both sides are filled together, so whichever getter runs first also serves the
			// other; a 1080x1920 display held in landscape still gives 1080 and 1920.
			shortSide = Math.min(dm.widthPixels, dm.heightPixels);
			longSide = Math.max(dm.widthPixels, dm.heightPixels);
		}
		return shortSide;
	}

	/**
	 * 获取长边
	 */
	public static int getLongSide() {
		if (longSide == 0) {
			DisplayMetrics dm = getDisplayMetrics();
			shortSide = Math.min(dm.widthPixels, dm.heightPixels);
			longSide = Math.max(dm.widthPixels, dm.heightPixels);
		}
		return longSide;
	}

	/**
	 * 获取设备序列号
	 */
	public static String getImei() {
		if (imei == null) {
			TelephonyManager tm = (TelephonyManager) AppContext.getInstance().getAppContext()
					.getSystemService(Context.TELEPHONY_SERVICE);
			imei = tm.getDeviceId();
			if (imei == null) {
				imei = "";
			}
		}

		return imei;
	}

	/**
	 * 获取设备sim资料，只保留前5位
	 */
	public static String getImsi() {
		if (imsi == null) {
			TelephonyManager tm = (TelephonyManager) AppContext.getInstance().getAppContext()
					.getSystemService(Context.TELEPHONY_SERVICE);
			imsi = tm.getSubscriberId();
			if (TextUtils.isEmpty(imsi)) {
				imsi = "";
			} else {
				// Keeps at most the first 5 characters: a 15-character subscriber id is cut to 5,
				// a shorter one is kept whole.
				imsi = imsi.substring(0, Math.min(5, imsi.length()));
			}
		}

		return imsi;
	}

	/**
	 * 获取uuid，固定返回空字符串
	 */
	public static String getUuid() {
		return "";
	}

	public static int dpToPx(float dp) {
		Resources resources = AppContext.getInstance().getAppContext().getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		// Adding 0.5 before the int cast rounds half up for positive values: 3dp at density 1.5 is
		// 4.5, plus 0.5 gives 5 pixels.
		return (int) (dp * metrics.density + 0.5f);
	}

}
