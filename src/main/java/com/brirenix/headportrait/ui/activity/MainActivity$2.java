package com.brirenix.headportrait.ui.activity;

import android.view.View;

import com.ali.fixHelper;

class MainActivity$2
  implements View.OnLongClickListener
{
  MainActivity activity;
  
  static
  {
    fixHelper.fixfunc(new int[] { 8879, 8880 });
  }
  
  MainActivity$2(MainActivity activity)
  {
    this.activity = activity;
  }
  
  /**
   * Returning true consumes the long press, so no ordinary click follows it.
   */
  @Override
  public native boolean onLongClick(View view);
}
