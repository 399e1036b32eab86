/*
 * Bridges ImageDownloadThread's completion callback to BoringHeadView. The finished file goes
 * straight to onDownloaded, and the view posts the display step to its main-thread handler itself.
 */
package com.brirenix.boringcore.view;

import com.ali.fixHelper;
import com.ralmeza.common.download.ImageDownloadThread;

import java.io.File;

class BoringHeadViewDownloadListener implements ImageDownloadThread.DownloadListener2 {

    BoringHeadView view;

    static {
        fixHelper.fixfunc(new int[]{8132, 8133});
    }

    BoringHeadViewDownloadListener(BoringHeadView view) {
        this.view = view;
    }

    @Override
    public void onDownloaded(File outputFile) {
        view.onDownloaded(outputFile);
    }
}
