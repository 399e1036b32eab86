package com.brirenix.headportrait.ui.activity;

import com.ali.fixHelper;
import com.umeng.message.IUmengRegisterCallback;

/**
 * Push registration callback; onSuccess gets the device token, onFailure an error code and
 * message.
 */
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
  public native void onFailure(String errorCode, String errorMessage);
  
  @Override
  public native void onSuccess(String deviceToken);
}
