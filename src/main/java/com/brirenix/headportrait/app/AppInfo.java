/*
 * Keeps the app's own PackageInfo in a static field, read once by initialize and returned by
 * getPackageInfo. Until initialize has run, or when the lookup throws (which is only logged),
 * getPackageInfo returns null. A flags value of 0 asks for no optional package details.
 */
package com.brirenix.headportrait.app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.ralmeza.common.logger.MyLog;

public class AppInfo {

    private static PackageInfo packageInfo = null;

    public static void initialize(Context context) {

        PackageManager packageManager = context.getPackageManager();
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);

        } catch (Exception ex) {
           MyLog.log("AppInfo","initialize() exception e=" + ex.getMessage());
        }
    }

    public static PackageInfo getPackageInfo() {
        return packageInfo;
    }
}
