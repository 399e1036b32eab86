/*
 * Reads the system screen_brightness setting for a context; when the setting is not found, the
 * exception is caught and 0 is returned.
 */
package com.brirenix.boringcore.media;

import android.content.Context;
import android.provider.Settings;

public class ScreenBrightness {
    public static int getBrightness(Context context) {
        int brightness = 0;
        try {
            brightness = Settings.System.getInt(context.getContentResolver(), "screen_brightness");
        } catch (Settings.SettingNotFoundException e) {
        }
        return brightness;
    }
}
