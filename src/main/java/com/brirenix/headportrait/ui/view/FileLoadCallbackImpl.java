/*
 * Connects the full-picture download to the page. A finished download hands its cache file to the
 * layout, which posts a Glide load into the same target. A failure goes straight to that target's
 * failure callback.
 */
package com.brirenix.headportrait.ui.view;

import com.ali.fixHelper;
import com.ralmeza.common.download.ImageDownloadThread;
import com.bumptech.glide.request.target.ViewTarget;

import java.io.File;

class FileLoadCallbackImpl implements ImageDownloadThread.DownloadListener2 {

    ViewTarget target;
    ImagePreviewLayout layout;

    static {
        fixHelper.fixfunc(new int[]{9292, 9293});
    }

    FileLoadCallbackImpl(ImagePreviewLayout layout, ViewTarget target) {
        this.layout = layout;
        this.target = target;
    }

    @Override
    public void onDownloaded(File cacheFile) {
        // The layout stores the file before it posts the load: LoadTask reads the file to size the
        // decode, and the fifth menu action shares it.
        ImagePreviewLayout.onDownloaded(layout, cacheFile, target);
    }

    /** The download failed: the target's failed load, which the layout's handler tries again. */
    @Override
    public void onDownloadFailed(Exception e) {
        target.onLoadFailed(e, null);
    }

}
