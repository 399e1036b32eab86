/*
 * First long-press menu action: closes the menu, then runs the save button's logic by creating a
 * fresh SaveClickListener for the same layout and calling it.
 */
package com.brirenix.headportrait.ui.view;

import android.view.View;

import com.ali.fixHelper;
import com.ralmeza.common.ui.view.ActionPopupWindow;

class MenuActionOneListener implements View.OnClickListener {

    PhotoStateListener listener;
    
    ActionPopupWindow popupWindow;

    static {
        fixHelper.fixfunc(new int[]{1157, 1158});
    }

    MenuActionOneListener(PhotoStateListener listener, ActionPopupWindow popupWindow) {
        this.listener = listener;
        this.popupWindow = popupWindow;
    }

    /** Save to the gallery, as the save button does. */
    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
        // The clicked view is only passed through; the save works from the layout.
        new SaveClickListener(listener.layout).onClick(v);
    }
}
