/*
 * Receives the banner's events for SearchDetailActivity. When the ad view is ready it goes into
 * the activity's root view; every other event is only logged, with its code, reason or JSON data.
 */
package com.brirenix.headportrait.ui.activity;

import com.ali.fixHelper;
import com.ralmeza.common.logger.MyLog;
import com.baidu.mobads.AdView;
import com.ralmeza.ralmeza_add_library.ads.AdEventListener;

import org.json.JSONObject;

class SearchDetailActivity$6
  implements AdEventListener
{
  SearchDetailActivity activity;
  
  static
  {
    fixHelper.fixfunc(new int[] { 9749, 9750, 9751, 9752, 9753, 9754, 9755, 9756, 9757, 9758, 9759 });
  }
  
  SearchDetailActivity$6(SearchDetailActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onAdLoaded() {
    MyLog.log("SearchDetailActivity", "banner: onAdLoaded");
  }
  
  @Override
  public void onAdError(int errorCode) {
    MyLog.log("SearchDetailActivity", "banner: onAdError " + errorCode);
  }
  
  @Override
  public void onAdViewReady(AdView adView) {
    // A view can have only one parent and addView throws on a view that already has one, so a
    // repeated ready callback for the same view is ignored.
    if (adView.getParent() == null) {
      // rootView is package-private, so it is reached directly; initViews sets it before
      // AdConfig.showBanner registers this listener.
      activity.rootView.addView(adView);
    }
  }
  
  @Override
  public void onAdFailed(String reason) {
    MyLog.log("SearchDetailActivity", "banner: onAdFailed " + reason);
  }
  
  @Override
  public void onAdData(JSONObject data) {
    MyLog.log("SearchDetailActivity", "banner: onAdData " + data);
  }
  
  @Override
  public void onAdShown() {
    MyLog.log("SearchDetailActivity", "banner: onAdShown");
  }
  
  @Override
  public void onImpressionReport(JSONObject data) {
    MyLog.log("SearchDetailActivity", "banner: onImpressionReport " + data);
  }
  
  @Override
  public void onAdClicked() {
    MyLog.log("SearchDetailActivity", "banner: onAdClicked");
  }
  
  @Override
  public void onClickReport(JSONObject data) {
    MyLog.log("SearchDetailActivity", "banner: onClickReport " + data);
  }
  
  @Override
  public void onAdClosed() {
    MyLog.log("SearchDetailActivity", "banner: onAdClosed");
  }
}
