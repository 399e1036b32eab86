package com.brirenix.boringcore.holder;

import android.view.View;

import com.ali.fixHelper;
import com.ralmeza.common.ui.view.ActionPopupWindow;

/**
 * Another popup action, holding the same pair of opening listener and popup.
 */
class PopupAction4Listener implements View.OnClickListener {
    static{fixHelper.fixfunc(new int[]{7075,7076});}

    MoreClickListener owner;
    ActionPopupWindow popup;

    PopupAction4Listener(MoreClickListener owner, ActionPopupWindow popup) {
        this.owner = owner;
        this.popup = popup;
    }

    @Override
    public native void onClick(View v);
}
