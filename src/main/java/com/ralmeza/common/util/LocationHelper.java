/*
 * Tracks the device location through one shared LocationManager listener and keeps the last fix in
 * static fields and in shared preferences. startLocating registers the listener, each update
 * overwrites latitude and longitude and saves them, and stopLocating unregisters it. getLatitude
 * falls back to the saved values, so a fix from an earlier run can be read.
 */
package com.ralmeza.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import com.ralmeza.common.app.AppContext;

import java.util.List;

/**
 * @className LocationHelper
 * @description 地理位置帮助类
 */
public class LocationHelper {

	private static LocationManager locationManager;
	private static SharedPreferences prefs;
	private static LocationListener listener;
	private static double latitude;
	private static double longitude;

	public static void startLocating() {
		try {
			// Setup runs while no updates are requested: once, and again after stopLocating() or
			// a failed request.
			if (listener == null) {
				prefs = AppContext.getInstance().getAppContext()
						.getSharedPreferences("location_prefer", Context.MODE_PRIVATE);
				locationManager = (LocationManager) AppContext.getInstance().getAppContext()
						.getSystemService(Context.LOCATION_SERVICE);
				List<String> providers = locationManager.getAllProviders();
				Log.d("geo", "provider size:" + (providers != null ? providers.size() : 0));
				String provider = null;
				if (providers != null) {
					// The network provider is preferred over GPS; with neither, nothing is
					// registered and listener stays null.
					if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
						provider = LocationManager.NETWORK_PROVIDER;
					} else if (providers.contains(LocationManager.GPS_PROVIDER)) {
						provider = LocationManager.GPS_PROVIDER;
					}
				}
				if (provider != null) {
					Log.d("geo", "provider:" + provider);
					listener = new LocationListener() {

						@Override
						public void onLocationChanged(Location location) {
							Log.d("geo", "on location changed.");
							if (location != null) {
								latitude = location.getLatitude();
								longitude = location.getLongitude();
								Log.d("geo", "latitude:" + latitude + ", longitude:" + longitude);
								// Coordinates are saved as floats, about 7 significant digits; the
								// fields keep the full doubles until reloaded.
								prefs.edit().putFloat("location_latitude_key", (float) latitude).apply();
								prefs.edit().putFloat("location_longitude_key", (float) longitude).apply();
							}
						}

						@Override
						public void onStatusChanged(String provider, int status, Bundle extras) {
						}

						@Override
						public void onProviderEnabled(String provider) {
						}

						@Override
						public void onProviderDisabled(String provider) {
						}
					};
					// Updates need both 300000 ms (5 minutes) and a move of 1000 metres since the
					// last one; without a Looper on the calling thread this call throws and is
					// caught below.
					locationManager.requestLocationUpdates(provider, 300000, 1000, listener);
				}
			}
		} catch (Exception e) {
			// Failures, including a missing location permission, are printed, and the next call
			// tries again.
			e.printStackTrace();
			listener = null;
		}
	}

	public static void stopLocating() {
		if (locationManager != null && listener != null) {
			locationManager.removeUpdates(listener);
			listener = null;
		}
	}

	/**
	 * 获取纬度
	 */
	public static double getLatitude() {
		// Zero or below counts as unset; the saved pair is reloaded only once startLocating has
		// set prefs, and it fills longitude too, so getLongitude sees saved values only after this
		// runs.
		if (latitude <= 0 && prefs != null) {
			latitude = prefs.getFloat("location_latitude_key", 0);
			longitude = prefs.getFloat("location_longitude_key", 0);
		}
		return latitude;
	}

	/**
	 * 获取经度
	 */
	public static double getLongitude() {
		return longitude;
	}

}
