package com.brirenix.headportrait.ui.activity;

import com.ali.fixHelper;

/**
 * Runnable holding MainActivity strongly for as long as the runnable itself is referenced.
 */
class MainActivityFinishRunnable
  implements Runnable
{
  MainActivity activity;
  
  static
  {
    fixHelper.fixfunc(new int[] { 7830, 7831 });
  }
  
  MainActivityFinishRunnable(MainActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void run()
  {
    activity.finish();
  }
}
