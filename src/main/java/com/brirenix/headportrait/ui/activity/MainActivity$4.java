package com.brirenix.headportrait.ui.activity;

import android.support.v4.g.au;

import com.ali.fixHelper;

/**
 * Listener for au.f; keeps the activity so its callbacks can reach MainActivity's private state
 * through the static helpers.
 */
class MainActivity$4
  implements au.f
{
  MainActivity activity;
  
  static
  {
    fixHelper.fixfunc(new int[] { 8770, 8771, 8772, 8773 });
  }
  
  MainActivity$4(MainActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public native void a(int position);
  
  @Override
  public native void a(int position, float offset, int offsetPixels);
  
  @Override
  public native void b(int value);
}
