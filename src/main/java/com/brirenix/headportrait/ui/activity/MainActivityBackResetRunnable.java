package com.brirenix.headportrait.ui.activity;

import com.ali.fixHelper;

/**
 * Task bound to one activity; holds it strongly until this runnable is dropped.
 */
class MainActivityBackResetRunnable
  implements Runnable
{
  MainActivity activity;
  
  static
  {
    fixHelper.fixfunc(new int[] { 8727, 8728 });
  }
  
  MainActivityBackResetRunnable(MainActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void run()
  {
    MainActivity.setPendingSwitch(activity, false);
  }
}
