/*
 * Click listener for the save-and-share screen that closes it with finish().
 */
package com.brirenix.headportrait.ui.activity;

import android.view.View;

import com.ali.fixHelper;

class SaveAndShareBackClickListener
  implements View.OnClickListener
{
  SaveAndShareActivity activity;
  
  static
  {
    fixHelper.fixfunc(new int[] { 6875, 6876 });
  }
  
  SaveAndShareBackClickListener(SaveAndShareActivity activity)
  {
    this.activity = activity;
  }
  
  /** Back to the editor. */
  @Override
  public void onClick(View view)
  {
    // Calling finish() directly bypasses onBackPressed(), so the activity's own back handling does
    // not run for this click.
    activity.finish();
  }
}
