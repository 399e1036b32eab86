package com.ralmeza.ralmeza_add_library;

import android.content.Context;

/**
 * Set-up of the ad library: the application context and three sets of five keys (ad ids and the
 * channel), kept for the ad holders and renderers.
 */
public class AdSdk {
    private static Context context;
    private static String[] primaryKeys = new String[5];
    private static String[] secondaryKeys = new String[5];
    private static String[] channelKeys = new String[5];

    public static void init(Context ctx) {
        context = ctx;
    }

    public static void setPrimaryKeys(String k1, String k2, String k3, String k4, String k5) {
        primaryKeys = new String[]{k1, k2, k3, k4, k5};
    }

    public static void setSecondaryKeys(String k1, String k2, String k3, String k4, String k5) {
        secondaryKeys = new String[]{k1, k2, k3, k4, k5};
    }

    public static void setChannelKeys(String k1, String k2, String k3, String k4, String k5) {
        channelKeys = new String[]{k1, k2, k3, k4, k5};
    }

    public static Context getContext() {
        return context;
    }

    public static String getPrimaryKey(int index) {
        return primaryKeys[index];
    }

    public static String getSecondaryKey(int index) {
        return secondaryKeys[index];
    }

    public static String getChannelKey(int index) {
        return channelKeys[index];
    }
}
