/*
 * Second entry of the share menu: it closes the menu and passes the row's current item and share
 * callbacks to shareLinkToChannel.
 */
package com.brirenix.boringcore.holder;

import android.view.View;

import com.ali.fixHelper;
import com.brirenix.boringcore.bean.WuliaoItem;
import com.brirenix.boringcore.util.WuliaoShareUtil;
import com.ralmeza.common.ui.view.ActionPopupWindow;

class PopupAction2Listener implements View.OnClickListener {
    static{fixHelper.fixfunc(new int[]{7159,7160});}

    MoreClickListener owner;
    ActionPopupWindow popup;

    PopupAction2Listener(MoreClickListener owner, ActionPopupWindow popup) {
        this.owner = owner;
        this.popup = popup;
    }

    /** Posts the item's link to Moments. */
    @Override
    public void onClick(View v) {
        popup.dismiss();
        BaseWuliaoHolder holder = owner.holder;
        WuliaoItem item = BaseWuliaoHolder.getItem(holder);
        // The item is read at click time, so the share uses whatever item the row holds when the
        // entry is tapped.
        WuliaoShareUtil.shareLinkToChannel(item, BaseWuliaoHolder.getShareApi(holder), v.getContext());
    }
}
