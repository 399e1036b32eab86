/*
 * Share button handler: when callbacks and a shown bitmap exist, it queues a spinner-on task,
 * shares the bitmap, then queues a spinner-off task. The queued tasks run in order, after this
 * click returns.
 */
package com.brirenix.headportrait.ui.view;

import android.view.View;

import com.ali.fixHelper;
import com.ralmeza.common.share.ShareApi;
import android.graphics.Bitmap;

class ShareClickListener implements View.OnClickListener {

    ImagePreviewLayout layout;

    static {
        fixHelper.fixfunc(new int[]{7372, 7373});
    }
    
    ShareClickListener(ImagePreviewLayout layout) {
        this.layout = layout;
    }

    /** Shares the picture to a WeChat chat through the page's share callbacks. */
    @Override
    public void onClick(View view) {
        ShareApi share = ImagePreviewLayout.getShareCallbacks(layout);
        Bitmap bitmap = ImagePreviewLayout.getBitmap(layout);
        // A missing callback or bitmap skips everything, including the spinner.
        if (share == null || bitmap == null) {
            return;
        }
        layout.post(new ShareRefreshTask(this));
        share.shareImageToWeChat(bitmap);
        layout.post(new ShareDismissTask(this));
    }

}
