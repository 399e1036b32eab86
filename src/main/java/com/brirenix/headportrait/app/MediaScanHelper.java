package com.brirenix.headportrait.app;

import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lets the media library pick up the pictures the app saved, so that the gallery shows them.
 */
public class MediaScanHelper {

    private static MediaScanHelper instance;

    public static synchronized MediaScanHelper getInstance() {
        if (instance == null) {
            instance = new MediaScanHelper();
        }
        return instance;
    }

    /** Scans the files under the shared pictures folder. */
    public void scan() {
        List<String> paths = new ArrayList<String>();
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), paths);
        if (!paths.isEmpty()) {
            MediaScannerConnection.scanFile(MyApplication.getInstance(), paths.toArray(new String[0]), null, null);
        }
    }

    private static void collect(File dir, List<String> paths) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file, paths);
            } else {
                paths.add(file.getAbsolutePath());
            }
        }
    }
}
