/*
 * Resolves build-specific text from string resources through the application context held by
 * AppContext, so that context must be set before any getter runs. The download directory joins
 * external storage, a folder name taken from resources and a fixed version subfolder.
 */
package com.ralmeza.common;

import android.os.Environment;

import com.ralmeza.common.app.AppContext;

import java.io.File;

public class BuildStrings {
    /**
     * Every getter reads through the shared AppContext, so a null context makes each of them
     * throw.
     */
    private static String loadString(int id){
        return AppContext.getInstance().getAppContext().getString(id);
    }

    public static String getShareTitle(){
        return loadString(R.string.build_share_title);
    }

    public static String getShareSource(){
        return loadString(R.string.build_share_source);
    }

    public static String getDefaultShareThumb(){
        return loadString(R.string.build_default_share_thumb);
    }

    public static String getUpdateUrl(){
        return loadString(R.string.build_update_url);
    }

    public static String getDownloadDir(){
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                + loadString(R.string.build_down_package_path_name) + File.separator + "version";

    }
}
