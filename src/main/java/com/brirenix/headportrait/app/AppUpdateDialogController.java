package com.brirenix.headportrait.app;

import android.app.Activity;

import com.ralmeza.common.logger.MyLog;
import com.ralmeza.common.tools.update.AppVersion;
import com.ralmeza.common.tools.update.DownloadThread;
import com.ralmeza.common.tools.update.UpdateDialogController;

/**
 * The app's update prompt, started by the main screen at launch: "update" hands the version to
 * MyApplication.checkUpdate, which downloads it (one download at a time).
 */
public class AppUpdateDialogController extends UpdateDialogController {

    public AppUpdateDialogController(Activity activity) {
        super(activity);
    }

    @Override
    public void onCheckStart() {
        MyLog.log("Update", "checking for a newer version");
    }

    @Override
    public void onProgress(int progress) {
        MyLog.log("Update", "download " + progress + "%");
    }

    @Override
    public void startUpdate(AppVersion version, boolean mustUpdate, DownloadThread.DownloadListener2 listener) {
        MyApplication.checkUpdate(version, mustUpdate, listener);
    }
}
