package com.brirenix.boringcore.holder;

import android.view.View;

import com.ali.fixHelper;
import com.ralmeza.common.ui.view.ActionPopupWindow;

/**
 * Another popup action, holding the same pair of opening listener and popup.
 */
class PopupAction5Listener implements View.OnClickListener {
    static{fixHelper.fixfunc(new int[]{7014,7015});}

    MoreClickListener owner;
    ActionPopupWindow popup;

    PopupAction5Listener(MoreClickListener owner, ActionPopupWindow popup) {
        this.owner = owner;
        this.popup = popup;
    }

    @Override
    public native void onClick(View v);
}
