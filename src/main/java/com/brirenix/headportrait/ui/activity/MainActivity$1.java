/*
 * Receives the result of the Umeng push registration that MainActivity.initPush starts. A failure
 * is only logged with its code and message. A success wraps the device token in a
 * BusEventUploadDeviceToken and posts it on the default EventBus.
 */
package com.brirenix.headportrait.ui.activity;

import com.ali.fixHelper;
import com.brirenix.headportrait.bus.events.BusEventUploadDeviceToken;
import com.ralmeza.common.logger.MyLog;
import com.umeng.message.IUmengRegisterCallback;

import de.greenrobot.event.EventBus;

class MainActivity$1
  implements IUmengRegisterCallback
{
  MainActivity activity;
  
  static
  {
    fixHelper.fixfunc(new int[] { 8928, 8929, 8930 });
  }
  
  MainActivity$1(MainActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onFailure(String errorCode, String errorMessage)
  {
    MyLog.log("MainActivity", "push registration failed: " + errorCode + " " + errorMessage);
  }
  
  /** Registered: MyApplication reports the token to the app's server (vendor 0, Umeng). */
  @Override
  public void onSuccess(String deviceToken)
  {
    BusEventUploadDeviceToken event = new BusEventUploadDeviceToken(0);
    // The token goes onto the event before posting, so every subscriber sees it filled in.
    event.deviceToken = deviceToken;
    EventBus.getDefault().post(event);
  }
}
