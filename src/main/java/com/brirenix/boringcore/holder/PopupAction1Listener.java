/*
 * First entry of a row's share menu: it closes the menu, reads the row's item and share callbacks
 * through the holder's accessors, and passes them to the link share.
 */
package com.brirenix.boringcore.holder;

import android.view.View;

import com.ali.fixHelper;
import com.brirenix.boringcore.bean.WuliaoItem;
import com.brirenix.boringcore.util.WuliaoShareUtil;
import com.ralmeza.common.ui.view.ActionPopupWindow;

class PopupAction1Listener implements View.OnClickListener {
    static{fixHelper.fixfunc(new int[]{6651,6652});}

    MoreClickListener owner;
    ActionPopupWindow popup;

    PopupAction1Listener(MoreClickListener owner, ActionPopupWindow popup) {
        this.owner = owner;
        this.popup = popup;
    }

    /** Sends the item's link to a WeChat chat. */
    @Override
    public void onClick(View v) {
        // Dismissing first also fires PopupDismissListener, which turns the more button back on.
        popup.dismiss();
        BaseWuliaoHolder holder = owner.holder;
        WuliaoItem item = BaseWuliaoHolder.getItem(holder);
        WuliaoShareUtil.shareLink(item, BaseWuliaoHolder.getShareApi(holder), v.getContext());
    }
}
