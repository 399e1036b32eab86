/*
 * Runs whenever a row's share menu closes, whether from an entry tap or otherwise, and turns back
 * on the more button that MoreClickListener disabled before showing the menu.
 */
package com.brirenix.boringcore.holder;

import android.widget.PopupWindow;

import com.ali.fixHelper;
import com.ralmeza.common.ui.view.ActionPopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    static{fixHelper.fixfunc(new int[]{7027,7028});}

    MoreClickListener owner;
    ActionPopupWindow popup;

    PopupDismissListener(MoreClickListener owner, ActionPopupWindow popup) {
        this.owner = owner;
        this.popup = popup;
    }

    /** The row's "more" button takes clicks again. */
    @Override
    public void onDismiss() {
        // Reaches the button through the holder, which is the same moreView the click listener was
        // attached to.
        owner.holder.moreView.setEnabled(true);
    }
}
