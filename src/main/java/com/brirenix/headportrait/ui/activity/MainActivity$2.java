package com.brirenix.headportrait.ui.activity;

import android.view.View;

import com.ali.fixHelper;
import com.ralmeza.ralmeza_add_library.appwall.GridAppWallAd;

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
   * Asks for the app wall. Returning true consumes the long press, so no ordinary click follows it.
   */
  @Override
  public boolean onLongClick(View view)
  {
    GridAppWallAd wall = new GridAppWallAd(this.activity);
    wall.setListener(new MainActivityAppWallListener(this));
    wall.show(view);
    return true;
  }
}
