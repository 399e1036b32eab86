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
  
  /** Back to the editor. */
  @Override
  public void onClick(View view)
  {
    activity.finish();
  }
}
