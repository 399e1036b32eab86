package com.brirenix.headportrait.ui.activity;

import android.view.View;

import com.ali.fixHelper;

class SaveAndShareActivity$4
  implements View.OnClickListener
{
  SaveAndShareActivity activity;
  
  static
  {
    fixHelper.fixfunc(new int[] { 6720, 6721 });
  }
  
  SaveAndShareActivity$4(SaveAndShareActivity activity)
  {
    this.activity = activity;
  }
  
  /**
   * Handles a click on one row; the activity comes from the constructor argument.
   */
  @Override
  public native void onClick(View view);
}
