/*
 * Logs the app wall's lifecycle after a long press on MainActivity's title: shown, closed, or no
 * wall along with its error code. None of the callbacks changes any screen state.
 */
package com.brirenix.headportrait.ui.activity;

import com.ali.fixHelper;
import com.ralmeza.common.logger.MyLog;
import com.qq.e.ads.appwall.GridAPPWallListener;

class MainActivityAppWallListener
  implements GridAPPWallListener
{
  /**
   * The long-press listener that created this one, which passes itself in.
   */
  MainActivity$2 longClickListener;
  
  static
  {
    fixHelper.fixfunc(new int[] { 10209, 10210, 10211, 10212 });
  }
  
  MainActivityAppWallListener(MainActivity$2 longClickListener)
  {
    this.longClickListener = longClickListener;
  }
  
  @Override
  public void onADDismissed()
  {
    MyLog.log("MainActivity", "app wall closed");
  }
  
  @Override
  public void onADPresent()
  {
    MyLog.log("MainActivity", "app wall shown");
  }
  
  /** No wall to show: the main screen simply carries on. */
  @Override
  public void onNoAD(int errorCode)
  {
    MyLog.log("MainActivity", "no app wall: " + errorCode);
  }
}
