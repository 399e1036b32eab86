/*
 * Callback that, once ShareUrlManager delivers the share URL, passes the item's caption, the
 * captured bitmap and the URL to ShareApi.shareWebPage with the flag true.
 * WuliaoShareUtil.shareImageToChannel creates it, and the item, API and bitmap stay as given at
 * construction.
 */
package com.brirenix.boringcore.util;

import android.graphics.Bitmap;

import com.ali.fixHelper;
import com.brirenix.boringcore.bean.WuliaoItem;
import com.brirenix.boringcore.model.provider.ShareUrlManager;
import com.ralmeza.common.app.AppContext;
import com.ralmeza.common.share.ShareApi;

final class ShareBitmapChannelResult implements ShareUrlManager.ShareUrlCallback {

    static {
        fixHelper.fixfunc(new int[]{6223, 6224});
    }

        ShareApi api;
        WuliaoItem item;
        Bitmap bitmap;

        ShareBitmapChannelResult(WuliaoItem item, ShareApi api, Bitmap bitmap) {
            this.item = item;
            this.api = api;
            this.bitmap = bitmap;
        }

    /** The link to the WeChat timeline (Moments) with the picture as its thumb. */
    @Override
    public void onUrlReady(String shareUrl) {
        // A null bitmap is replaced by the app's share icon id; when a bitmap is present the icon
        // argument is 0.
        api.shareWebPage(WuliaoShareUtil.getShareCaption(item), bitmap, shareUrl, true, bitmap == null ? AppContext.getInstance().getShareIcon() : 0);
    }
}
