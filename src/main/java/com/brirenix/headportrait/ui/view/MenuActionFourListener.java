/*
 * Fourth long-press menu action: closes the menu and passes the bitmap now shown in the photo view
 * to the share callbacks' shareImageToFriends.
 */
package com.brirenix.headportrait.ui.view;

import android.view.View;

import com.ali.fixHelper;
import android.graphics.Bitmap;
import com.ralmeza.common.share.ShareApi;
import com.ralmeza.common.ui.view.ActionPopupWindow;

class MenuActionFourListener implements View.OnClickListener {

    PhotoStateListener listener;

    ActionPopupWindow popupWindow;

    static {
        fixHelper.fixfunc(new int[]{1121, 1122});
    }

    MenuActionFourListener(PhotoStateListener listener, ActionPopupWindow popupWindow) {
        this.listener = listener;
        this.popupWindow = popupWindow;
    }

    /** Share to the WeChat timeline (Moments). */
    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
        ShareApi share = ImagePreviewLayout.getShareCallbacks(listener.layout);
        Bitmap bitmap = ImagePreviewLayout.getBitmap(listener.layout);
        // The bitmap is null while the photo view holds no BitmapDrawable, and the callbacks are
        // null until they are set; in either case only the menu closes.
        if (share != null && bitmap != null) {
            share.shareImageToFriends(bitmap);
        }
    }
}
