/*
 * Receives an ad's whole lifecycle. It covers load success or failure, the raw ad data, the ready
 * Baidu AdView, showing, clicks, closing, numeric error codes, and click and impression reports as
 * JSON.
 */
package com.ralmeza.ralmeza_add_library.ads;

import com.baidu.mobads.AdView;

import org.json.JSONObject;

public interface AdEventListener {
    void onAdLoaded();
    void onAdFailed(String error);
    void onAdData(JSONObject adData);
    void onAdViewReady(AdView adView);
    void onAdShown();
    void onAdClicked();
    void onAdClosed();
    void onAdError(int errorCode);
    void onClickReport(JSONObject clickReport);
    void onImpressionReport(JSONObject impressReport);
}
