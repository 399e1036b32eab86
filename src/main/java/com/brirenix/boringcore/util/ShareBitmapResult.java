/*
 * Callback made by WuliaoShareUtil.shareImage; when the share URL is ready it sends the item's
 * caption, the captured bitmap and the URL through ShareApi.shareWebPage with the flag false,
 * otherwise matching ShareBitmapChannelResult.
 */
package com.brirenix.boringcore.util;

import android.graphics.Bitmap;

import com.ali.fixHelper;
import com.brirenix.boringcore.bean.WuliaoItem;
import com.brirenix.boringcore.model.provider.ShareUrlManager;
import com.ralmeza.common.app.AppContext;
import com.ralmeza.common.share.ShareApi;

final class ShareBitmapResult implements ShareUrlManager.ShareUrlCallback {

    static {
        fixHelper.fixfunc(new int[]{6151, 6152});
    }

        ShareApi api;
        WuliaoItem item;
        Bitmap bitmap;

        ShareBitmapResult(WuliaoItem item, ShareApi api, Bitmap bitmap) {
            this.item = item;
            this.api = api;
            this.bitmap = bitmap;
        }

    /** The link to a WeChat chat with the picture as its thumb. */
    @Override
    public void onUrlReady(String shareUrl) {
        // The icon id is only sent in place of a missing bitmap; with a bitmap it is 0.
        api.shareWebPage(WuliaoShareUtil.getShareCaption(item), bitmap, shareUrl, false, bitmap == null ? AppContext.getInstance().getShareIcon() : 0);
    }
}
