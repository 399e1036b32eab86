package com.brirenix.headportrait.ui.activity;

import android.view.View;

import com.ali.fixHelper;

class SaveAndShareActivity$1
  implements View.OnClickListener
{
  SaveAndShareActivity activity;
  
  static
  {
    fixHelper.fixfunc(new int[] { 6875, 6876 });
  }
  
  SaveAndShareActivity$1(SaveAndShareActivity activity)
  {
    this.activity = activity;
  }
  
  /**
   * The view passed in is the one clicked; private state is reached through the activity's static
   * helpers.
   */
  @Override
  public native void onClick(View view);
}
