package com.ralmeza.common.tools.update;

/**
 * A version of the app as the update server describes it (the data block of AppVersionResponse).
 */
public class AppVersion {
    public int versionCode;
    public String versionName;
    /** Lowest and highest Android SDK level the version supports, both inclusive. */
    public int minSystemVersionCode;
    public int maxSystemVersionCode;
    /** 1 marks a version the user should not skip. */
    public int mustUpdate;
    /** Where DownloadThread fetches the APK from. */
    public String downloadUrl;
}
