package com.brirenix.headportrait.ui.activity;

import android.view.View;

import com.ali.fixHelper;

class SaveAndShareActivity$2
  implements View.OnClickListener
{
  SaveAndShareActivity activity;
  
  static
  {
    fixHelper.fixfunc(new int[] { 6991, 6992 });
  }
  
  SaveAndShareActivity$2(SaveAndShareActivity activity)
  {
    this.activity = activity;
  }
  
  /**
   * Bound to one SaveAndShareActivity through its constructor; the argument is the clicked view.
   */
  @Override
  public native void onClick(View view);
}
