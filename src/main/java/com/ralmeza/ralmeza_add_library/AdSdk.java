package com.ralmeza.ralmeza_add_library;

import android.content.Context;

/**
 * Set-up of the ad library: the application context and three sets of five keys (ad ids and the
 * channel), kept for the ad holders and renderers. Primary keys are Baidu Mobads' (0 app id,
 * 1 splash place, 2 banner place); secondary keys are Tencent GDT's (0 app id, 1 splash position,
 * 2 banner position, 3 app wall position); channel keys are the self-served ad server's (2 the
 * app's token, 3 the ad slot, 4 the channel name).
 */
public class AdSdk {
    /** The ad sources, by the names the app's server config uses: Baidu Mobads, Tencent GDT, the self-served ad. */
    public static final String BAIDU = "baidu";
    public static final String TENCENT = "qq";
    public static final String BRIDGE = "bridge";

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
