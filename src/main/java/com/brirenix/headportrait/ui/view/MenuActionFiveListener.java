/*
 * Fifth long-press menu action: closes the menu, then shares the downloaded cache file rather than
 * the on-screen bitmap. It passes the share title, the file as a one-item list and the picture URL
 * to the page's share callbacks.
 */
package com.brirenix.headportrait.ui.view;

import android.view.View;

import com.ali.fixHelper;
import com.ralmeza.common.BuildStrings;
import java.util.ArrayList;
import java.io.File;
import com.ralmeza.common.share.ShareApi;
import com.ralmeza.common.ui.view.ActionPopupWindow;

class MenuActionFiveListener implements View.OnClickListener {

    PhotoStateListener listener;

    ActionPopupWindow popupWindow;

    static {
        fixHelper.fixfunc(new int[]{900, 901});
    }

    MenuActionFiveListener(PhotoStateListener listener, ActionPopupWindow popupWindow) {
        this.listener = listener;
        this.popupWindow = popupWindow;
    }

    /** Share the downloaded picture file to QQ (Qzone). */
    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
        ShareApi share = ImagePreviewLayout.getShareCallbacks(listener.layout);
        File file = ImagePreviewLayout.getCacheFile(listener.layout);
        // Either can be null: no callbacks were set through setSnsShareUICallbacks, or no download
        // has finished yet. In that case the click only closes the menu.
        if (share != null && file != null) {
            ArrayList<String> paths = new ArrayList<String>();
            paths.add("file://" + file.getAbsolutePath());
            share.shareImages(BuildStrings.getShareTitle(), paths, ImagePreviewLayout.getPhotoUrl(listener.layout), 0);
        }
    }
}
