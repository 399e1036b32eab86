package com.brirenix.headportrait.ui.activity;

import com.ali.fixHelper;
import com.baidu.mobads.AdView;
import com.ralmeza.ralmeza_add_library.ads.AdEventListener;

import org.json.JSONObject;

/**
 * Ad event listener with ten callbacks; impression and click reports arrive as JSONObject,
 * failures as a code or a reason string.
 */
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
  public native void onAdLoaded();
  
  @Override
  public native void onAdError(int errorCode);
  
  /**
   * Receives the ad view once it is ready to be placed.
   */
  @Override
  public native void onAdViewReady(AdView adView);
  
  @Override
  public native void onAdFailed(String reason);
  
  @Override
  public native void onAdData(JSONObject data);
  
  @Override
  public native void onAdShown();
  
  @Override
  public native void onImpressionReport(JSONObject data);
  
  @Override
  public native void onAdClicked();
  
  @Override
  public native void onClickReport(JSONObject data);
  
  @Override
  public native void onAdClosed();
}
