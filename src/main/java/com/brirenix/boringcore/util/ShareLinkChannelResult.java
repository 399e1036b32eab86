/*
 * Callback made by WuliaoShareUtil.shareLinkToChannel that holds only the item and API, since no
 * picture is shared, and calls ShareApi.shareWebPage once the URL is ready.
 */
package com.brirenix.boringcore.util;

import com.ali.fixHelper;
import com.brirenix.boringcore.bean.WuliaoItem;
import com.brirenix.boringcore.model.provider.ShareUrlManager;
import com.ralmeza.common.app.AppContext;
import com.ralmeza.common.share.ShareApi;

final class ShareLinkChannelResult implements ShareUrlManager.ShareUrlCallback {

    static {
        fixHelper.fixfunc(new int[]{5552, 5553});
    }

        ShareApi api;
        WuliaoItem item;

        ShareLinkChannelResult(WuliaoItem item, ShareApi api) {
            this.item = item;
            this.api = api;
        }
    /** The link to the WeChat timeline (Moments), with the app's share icon. */
    @Override
    public void onUrlReady(String shareUrl) {
        // The bitmap argument is always null and the flag true; only the caption, URL and icon id
        // vary.
        api.shareWebPage(WuliaoShareUtil.getShareCaption(item), null, shareUrl, true, AppContext.getInstance().getShareIcon());
    }
}
