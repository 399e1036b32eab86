/*
 * Fifth entry of the share menu: it closes the menu and passes the row's item, its picture from
 * loadThumbnail and the share callbacks to shareImageFromSource.
 */
package com.brirenix.boringcore.holder;

import android.view.View;

import com.ali.fixHelper;
import com.brirenix.boringcore.bean.WuliaoItem;
import com.brirenix.boringcore.util.WuliaoShareUtil;
import com.ralmeza.common.ui.view.ActionPopupWindow;

class PopupAction5Listener implements View.OnClickListener {
    static{fixHelper.fixfunc(new int[]{7014,7015});}

    MoreClickListener owner;
    ActionPopupWindow popup;

    PopupAction5Listener(MoreClickListener owner, ActionPopupWindow popup) {
        this.owner = owner;
        this.popup = popup;
    }

    /** Shares the item's link with its picture to QQ. */
    @Override
    public void onClick(View v) {
        // Dismissed before sharing, which also fires PopupDismissListener and turns the row's more
        // button back on.
        popup.dismiss();
        BaseWuliaoHolder holder = owner.holder;
        WuliaoItem item = BaseWuliaoHolder.getItem(holder);
        WuliaoShareUtil.shareImageFromSource(item, holder.loadThumbnail(), BaseWuliaoHolder.getShareApi(holder), v.getContext());
    }
}
