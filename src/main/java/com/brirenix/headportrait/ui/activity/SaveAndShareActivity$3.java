package com.brirenix.headportrait.ui.activity;

import android.view.View;

import com.ali.fixHelper;

class SaveAndShareActivity$3
  implements View.OnClickListener
{
  SaveAndShareActivity activity;
  
  static
  {
    fixHelper.fixfunc(new int[] { 6959, 6960 });
  }
  
  SaveAndShareActivity$3(SaveAndShareActivity activity)
  {
    this.activity = activity;
  }
  
  /**
   * Click handler for this screen; it keeps its activity reachable while the listener is
   * referenced.
   */
  @Override
  public native void onClick(View view);
}
