/*
 * Runs when the long-press menu closes, whether by an action or otherwise. It turns the page's
 * enabled flag and its save and share buttons back on, after the long press turned them off.
 */
package com.brirenix.headportrait.ui.view;

import android.widget.PopupWindow;

import com.ali.fixHelper;
import com.ralmeza.common.ui.view.ActionPopupWindow;

class MenuDismissListener implements PopupWindow.OnDismissListener {

    PhotoStateListener listener;

    ActionPopupWindow popupWindow;

    static {
        fixHelper.fixfunc(new int[]{982, 983});
    }

    MenuDismissListener(PhotoStateListener listener, ActionPopupWindow popupWindow) {
        this.listener = listener;
        this.popupWindow = popupWindow;
    }

    /** The page takes its actions again, whether or not one ran. */
    @Override
    public void onDismiss() {
        ImagePreviewLayout.setEnabled(listener.layout, true);
    }

}
