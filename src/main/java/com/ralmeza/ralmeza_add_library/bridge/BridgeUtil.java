/*
 * Static helpers for self-served banners: they send each impression or click report URL through
 * BridgeAdManager's shared instance, and open an ad link in BridgeBrowserActivity.
 */
package com.ralmeza.ralmeza_add_library.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ralmeza.ralmeza_add_library.bridge.bean.ClickReportInfo;
import com.ralmeza.ralmeza_add_library.bridge.bean.ImpBannerInfo;
import com.ralmeza.ralmeza_add_library.bridge.bean.ImpReportInfo;

public class BridgeUtil {

    public static void reportImpression(ImpBannerInfo impBannerInfo) {
        // A null info, a null list or an empty list sends nothing; each entry's URL is its own
        // GET, so two report entries make two requests.
        if (impBannerInfo != null && impBannerInfo.getImpreport() != null && impBannerInfo.getImpreport().size() > 0) {
            for (ImpReportInfo report : impBannerInfo.getImpreport()) {
                BridgeAdManager.getInstance().sendReport(report.getUrl());
            }
        }
    }

    public static void reportClick(ImpBannerInfo impBannerInfo) {
        // Click reports follow the same rule as impressions, one GET per entry.
        if (impBannerInfo != null && impBannerInfo.getClickreport() != null && impBannerInfo.getClickreport().size() > 0) {
            for (ClickReportInfo report : impBannerInfo.getClickreport()) {
                BridgeAdManager.getInstance().sendReport(report.getUrl());
            }
        }
    }

    /**
     * The link goes in the "url" extra that BridgeBrowserActivity reads; a null or empty link
     * makes that activity finish at once, and any failure to start it is ignored.
     */
    public static void openBrowser(Context context, String dlurl) {
        try {
            Intent intent = new Intent();
            intent.setClass(context, BridgeBrowserActivity.class);
            intent.putExtra("url", dlurl);
            if (!(context instanceof Activity)) {
                // Started from the application or a service: it needs a task of its own.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {}
    }
}
