package com.brirenix.headportrait.ui.activity;

import android.support.v4.view.ViewPager;

import com.ali.fixHelper;

/**
 * Listener for ViewPager.OnPageChangeListener; keeps the activity so its callbacks can reach MainActivity's private state
 * through the static helpers.
 */
class MainActivity$4
  implements ViewPager.OnPageChangeListener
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
  public void onPageSelected(int position)
  {
    MainActivity.setCurrentTab(activity, MainActivity.getPagerAdapter(activity).tabAt(position));
    MainActivity.getPagerAdapter(activity).setPosition(position);
    MainActivity.updateTabState(activity);
  }
  
  @Override
  public void onPageScrolled(int position, float offset, int offsetPixels) {}
  
  @Override
  public void onPageScrollStateChanged(int state) {}
}
