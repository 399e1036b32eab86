package com.brirenix.headportrait.ui.activity;

import com.ali.fixHelper;
import com.qq.e.ads.appwall.GridAPPWallListener;

/**
 * Ad wall listener; it holds the enclosing long-click listener and reaches the activity only
 * through that object's field.
 */
class MainActivity$2$1
  implements GridAPPWallListener
{
  MainActivity$2 longClickListener;
  
  static
  {
    fixHelper.fixfunc(new int[] { 10209, 10210, 10211, 10212 });
  }
  
  MainActivity$2$1(MainActivity$2 longClickListener)
  {
    this.longClickListener = longClickListener;
  }
  
  @Override
  public native void onADDismissed();
  
  @Override
  public native void onADPresent();
  
  @Override
  public native void onNoAD(int errorCode);
}
