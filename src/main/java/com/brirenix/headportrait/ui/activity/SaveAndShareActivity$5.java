package com.brirenix.headportrait.ui.activity;

import android.view.View;

import com.ali.fixHelper;

class SaveAndShareActivity$5
  implements View.OnClickListener
{
  SaveAndShareActivity activity;
  
  static
  {
    fixHelper.fixfunc(new int[] { 6741, 6742 });
  }
  
  SaveAndShareActivity$5(SaveAndShareActivity activity)
  {
    this.activity = activity;
  }
  
  /**
   * Clicks arrive with the clicked view; shared state lives in the activity, not here.
   */
  @Override
  public native void onClick(View view);
}
