/*
 * Callback made by WuliaoShareUtil.shareLink that shares the item's link without a picture once
 * ShareUrlManager supplies the URL.
 */
package com.brirenix.boringcore.util;

import com.ali.fixHelper;
import com.brirenix.boringcore.bean.WuliaoItem;
import com.brirenix.boringcore.model.provider.ShareUrlManager;
import com.ralmeza.common.app.AppContext;
import com.ralmeza.common.share.ShareApi;

final class ShareLinkResult implements ShareUrlManager.ShareUrlCallback {

    static {
        fixHelper.fixfunc(new int[]{6200, 6201});
    }

        ShareApi api;
        WuliaoItem item;

        ShareLinkResult(WuliaoItem item, ShareApi api) {
            this.item = item;
            this.api = api;
        }
    /** The link to a WeChat chat, with the app's share icon. */
    @Override
    public void onUrlReady(String shareUrl) {
        // Same call as ShareLinkChannelResult except that the flag is false; the bitmap is always
        // null.
        api.shareWebPage(WuliaoShareUtil.getShareCaption(item), null, shareUrl, false, AppContext.getInstance().getShareIcon());
    }
}
