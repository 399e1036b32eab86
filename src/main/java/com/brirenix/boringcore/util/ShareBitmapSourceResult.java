/*
 * Callback created by WuliaoShareUtil.shareImageFromSource that, when the share URL is ready,
 * calls ShareApi.shareWebPageToQq with the caption, the URL and the captured bitmap.
 */
package com.brirenix.boringcore.util;

import android.graphics.Bitmap;

import com.ali.fixHelper;
import com.brirenix.boringcore.bean.WuliaoItem;
import com.brirenix.boringcore.model.provider.ShareUrlManager;
import com.ralmeza.common.app.AppContext;
import com.ralmeza.common.share.ShareApi;

final class ShareBitmapSourceResult implements ShareUrlManager.ShareUrlCallback {

    static {
        fixHelper.fixfunc(new int[]{5548, 5549});
    }

        ShareApi api;
        WuliaoItem item;
        Bitmap bitmap;

        ShareBitmapSourceResult(WuliaoItem item, ShareApi api, Bitmap bitmap) {
            this.item = item;
            this.api = api;
            this.bitmap = bitmap;
        }
    /** The link to QQ. */
    @Override
    public void onUrlReady(String shareUrl) {
        // Unlike the other bitmap callbacks, the share icon is passed whether or not the bitmap is
        // null, and the URL comes before the bitmap in the argument list.
        api.shareWebPageToQq(WuliaoShareUtil.getShareCaption(item), shareUrl, bitmap, AppContext.getInstance().getShareIcon());
    }
}
