package com.brirenix.headportrait.ui.activity;

import android.view.View;

import com.ali.fixHelper;

class SaveAndShareActivity$6
  implements View.OnClickListener
{
  SaveAndShareActivity activity;
  
  static
  {
    fixHelper.fixfunc(new int[] { 6781, 6782 });
  }
  
  SaveAndShareActivity$6(SaveAndShareActivity activity)
  {
    this.activity = activity;
  }
  
  /**
   * Stateless apart from the activity reference, so one instance can serve repeated clicks.
   */
  @Override
  public native void onClick(View view);
}
