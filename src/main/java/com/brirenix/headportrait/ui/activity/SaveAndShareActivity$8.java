package com.brirenix.headportrait.ui.activity;

import android.view.View;

import com.ali.fixHelper;

class SaveAndShareActivity$8
  implements View.OnClickListener
{
  SaveAndShareActivity activity;
  
  static
  {
    fixHelper.fixfunc(new int[] { 6616, 6617 });
  }
  
  SaveAndShareActivity$8(SaveAndShareActivity activity)
  {
    this.activity = activity;
  }
  
  /**
   * Last of this screen's click handlers; it holds its activity like the others do.
   */
  @Override
  public native void onClick(View view);
}
