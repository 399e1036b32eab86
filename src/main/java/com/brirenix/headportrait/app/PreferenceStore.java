package com.brirenix.headportrait.app;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 配置的偏好存储
 *
 */
public class PreferenceStore {

    /**
     * Null until init runs; every accessor below dereferences it, so init must be called before
     * any get or put.
     */
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("head_portrait_prefer",
                Context.MODE_PRIVATE);
    }

    /**
     * apply() writes to disk in the background, but getters see the new value at once.
     */
    public static void putInt2(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public static void putLong2(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    /**
     * Boxed from the primitive result, so it is never null here.
     */
    public static Long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public static void putBoolean2(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public static void putString2(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

}
