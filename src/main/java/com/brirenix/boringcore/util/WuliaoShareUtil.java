/*
 * Builds captions and starts link or picture shares of a WuliaoItem. Each share method asks the
 * ShareUrlManager singleton for a URL for the item's type and id, then registers one of five
 * callback classes whose onUrlReady makes the actual ShareApi call with getShareCaption's text.
 * captureView supplies the small bitmap that the picture shares can send.
 */
package com.brirenix.boringcore.util;

import android.graphics.Bitmap;
import android.view.View;

import com.brirenix.boringcore.bean.WuliaoItem;
import com.brirenix.boringcore.model.provider.ShareUrlManager;
import com.ralmeza.common.share.ShareApi;
import com.ralmeza.common.logger.MyLog;

public class WuliaoShareUtil {


    private static final String TAG = "WuliaoShareUtil";
    /**
     * Upper bound in pixels for the longer side of a captured bitmap.
     */
    private static final int MAX_BITMAP_SIZE = 150;

    /**
     * Returns null when capture fails, for example when the drawing cache is null or the view has
     * zero width or height, because the exception or OutOfMemoryError is swallowed.
     */
    public static Bitmap captureView(View view) {
        Bitmap result = null;
        try {
            view.setDrawingCacheEnabled(true);
            int width = view.getWidth();
            int height = view.getHeight();
            int size = Math.max(width, height);
            // Both sides shrink by the same ratio so the longer one becomes 150: a 600x300 view
            // gives ratio 4 and a 150x75 bitmap, while smaller views keep their size.
            if (size > MAX_BITMAP_SIZE) {
                float ratio = size * 1.0f / MAX_BITMAP_SIZE;
                height = (int) (height / ratio);
                width = (int) (width / ratio);
            }
            MyLog.log(TAG, "bitmap size : width = " + width + ", height = " + height);
            result = Bitmap.createScaledBitmap(view.getDrawingCache(), width, height, false);
        } catch (Exception | OutOfMemoryError e) {

        } finally {
            // Runs on success and failure alike, so drawing caching is switched off again on every
            // path.
            view.setDrawingCacheEnabled(false);
        }
        return result;
    }

    /**
     * Type 3 and type 2 items get a fixed caption; any other type gets the empty string, which
     * getShareCaption then replaces with the item's content.
     */
    static String getShareText(WuliaoItem item) {
        String result = "";
        if (item.getType() == 3) {
            result = "这个视频太好玩了，智商100以下的别来！";
        } else if (item.getType() == 2) {
            result = "这张图好魔性，不仅走肾还有心！";
        }
        return result;
    }

    /** The caption of a shared item: getShareText's, or the item's own text where that is empty (a joke). */
    static String getShareCaption(WuliaoItem item) {
        String text = getShareText(item);
        // Never null: with empty text and null content the result is the empty string.
        return text.isEmpty() && item.getContent() != null ? item.getContent() : text;
    }

    /**
     * Does nothing when shareApi is null; otherwise the ShareApi call happens later, in
     * ShareLinkResult.onUrlReady, once the URL is delivered.
     */
    public static void shareLink(WuliaoItem item, ShareApi shareApi, Object ctx) {
        if (null != shareApi) {
            ShareUrlManager.getInstance().requestShareUrl(item.getType(), item.getId(), ctx);
            ShareUrlManager.getInstance().setCallback(new ShareLinkResult(item, shareApi));
        }
    }

    public static void shareLinkToChannel(WuliaoItem item, ShareApi shareApi, Object ctx) {
        if (null != shareApi) {
            ShareUrlManager.getInstance().requestShareUrl(item.getType(), item.getId(), ctx);
            ShareUrlManager.getInstance().setCallback(new ShareLinkChannelResult(item, shareApi));
        }
    }

    /**
     * bitmap may be null, for example when captureView failed; ShareBitmapResult then sends the
     * share icon id instead.
     */
    public static void shareImage(WuliaoItem item, Bitmap bitmap, ShareApi shareApi, Object ctx) {
        if (null != shareApi) {
            ShareUrlManager.getInstance().requestShareUrl(item.getType(), item.getId(), ctx);
            ShareUrlManager.getInstance()
                    .setCallback(new ShareBitmapResult(item, shareApi, bitmap));
        }
    }

    public static void shareImageToChannel(WuliaoItem item, Bitmap bitmap, ShareApi shareApi, Object ctx) {
        if (null != shareApi) {
            ShareUrlManager.getInstance().requestShareUrl(item.getType(), item.getId(), ctx);
            ShareUrlManager.getInstance()
                    .setCallback(new ShareBitmapChannelResult(item, shareApi, bitmap));
        }
    }

    /**
     * Routes the share through ShareBitmapSourceResult, which calls shareWebPageToQq rather than
     * shareWebPage.
     */
    public static void shareImageFromSource(WuliaoItem item, Bitmap bitmap, ShareApi shareApi,
            Object ctx) {
        if (null != shareApi) {
            ShareUrlManager.getInstance().requestShareUrl(item.getType(), item.getId(), ctx);
            ShareUrlManager.getInstance()
                    .setCallback(new ShareBitmapSourceResult(item, shareApi, bitmap));
        }
    }


}
