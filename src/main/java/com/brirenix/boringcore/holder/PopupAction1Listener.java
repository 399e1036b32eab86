package com.brirenix.boringcore.holder;

import android.view.View;

import com.ali.fixHelper;
import com.ralmeza.common.ui.view.ActionPopupWindow;

/**
 * One popup action. It keeps both the listener that opened the popup and the popup itself.
 */
class PopupAction1Listener implements View.OnClickListener {
    static{fixHelper.fixfunc(new int[]{6651,6652});}

    MoreClickListener owner;
    ActionPopupWindow popup;

    PopupAction1Listener(MoreClickListener owner, ActionPopupWindow popup) {
        this.owner = owner;
        this.popup = popup;
    }

    @Override
    public native void onClick(View v);
}
