/*
 * Second long-press menu action: closes the menu and adds the page's photo URL to the favourites
 * through the layout, which then shows a confirming toast.
 */
package com.brirenix.headportrait.ui.view;

import android.view.View;

import com.ali.fixHelper;
import com.ralmeza.common.ui.view.ActionPopupWindow;

class MenuActionTwoListener implements View.OnClickListener {

    PhotoStateListener listener;

    ActionPopupWindow popupWindow;

    static {
        fixHelper.fixfunc(new int[]{1202, 1203});
    }

    MenuActionTwoListener(PhotoStateListener listener, ActionPopupWindow popupWindow) {
        this.listener = listener;
        this.popupWindow = popupWindow;
    }

    /** Add to the favourites. */
    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
        ImagePreviewLayout.addFavorite(listener.layout);
    }
}
