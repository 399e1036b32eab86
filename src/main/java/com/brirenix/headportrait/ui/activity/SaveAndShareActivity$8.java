/*
 * Leaves the share screen by returning to the main screen.
 */
package com.brirenix.headportrait.ui.activity;

import android.view.View;

import android.content.Intent;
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
  
  /** Done: back to the main screen, closing the editor. */
  @Override
  public void onClick(View view)
  {
    // CLEAR_TOP removes the activities above a MainActivity already in the task instead of
    // stacking a second one on top.
    activity.startActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    activity.finish();
  }
}
