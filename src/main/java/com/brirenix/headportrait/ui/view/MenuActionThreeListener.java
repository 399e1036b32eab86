package com.brirenix.headportrait.ui.view;

import android.view.View;

import com.ali.fixHelper;
import android.graphics.Bitmap;
import com.ralmeza.common.share.ShareApi;
import com.ralmeza.common.ui.view.ActionPopupWindow;

/**
 * Click handler for the third popup action. It keeps the popup so the click can act on the window
 * that raised it.
 */
class MenuActionThreeListener implements View.OnClickListener {

    PhotoStateListener listener;

    ActionPopupWindow popupWindow;

    static {
        fixHelper.fixfunc(new int[]{1063, 1064});
    }

    MenuActionThreeListener(PhotoStateListener listener, ActionPopupWindow popupWindow) {
        this.listener = listener;
        this.popupWindow = popupWindow;
    }

    /** Share to a WeChat chat. */
    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
        ShareApi share = ImagePreviewLayout.getShareCallbacks(listener.layout);
        Bitmap bitmap = ImagePreviewLayout.getBitmap(listener.layout);
        if (share != null && bitmap != null) {
            share.shareImageToWeChat(bitmap);
        }
    }
}
