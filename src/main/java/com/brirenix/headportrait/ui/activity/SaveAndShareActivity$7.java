package com.brirenix.headportrait.ui.activity;

import android.view.View;

import com.ali.fixHelper;

class SaveAndShareActivity$7
  implements View.OnClickListener
{
  SaveAndShareActivity activity;
  
  static
  {
    fixHelper.fixfunc(new int[] { 6814, 6815 });
  }
  
  SaveAndShareActivity$7(SaveAndShareActivity activity)
  {
    this.activity = activity;
  }
  
  /**
   * Click handler; anything it needs beyond the view comes through the stored activity.
   */
  @Override
  public native void onClick(View view);
}
