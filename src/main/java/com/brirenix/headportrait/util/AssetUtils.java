package com.brirenix.headportrait.util;

import android.content.res.AssetManager;

import com.brirenix.headportrait.app.MyApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetUtils {

    /**
     * 以行为单位读取文件
     */
    public static String readAsset(String fileName) {
        // Stays null if the asset cannot be opened or read, so callers get null on failure.
        String ret = null;
        InputStream is = null;
        InputStreamReader isr = null;
        BufferedReader br = null;
        try {
            // Requires MyApplication to be initialized; fileName is a path inside the assets
            // folder.
            AssetManager assetManager = MyApplication.getInstance()
                    .getResources().getAssets();
            is = assetManager.open(fileName);
            // No charset is given, so the platform default is used.
            isr = new InputStreamReader(is);
            br = new BufferedReader(isr);
            String line;
            StringBuilder sb = new StringBuilder();
            while ((line = br.readLine()) != null) {
                // readLine drops terminators, so every line, the last included, ends with exactly
                // one \n.
                sb.append(line).append("\n");
            }
            ret = sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing br also closes the readers beneath it.
            try {
                if (br != null) {
                    br.close();
                }
                if (isr != null) {
                    isr.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (Exception ex) {
                // ignore
            }
        }
        return ret;
    }

    /**
     * Checks a file-system path, not an asset name.
     */
    public static boolean fileExists(String filePath) {
        File file = new File(filePath);
        return file.exists();
    }

}
