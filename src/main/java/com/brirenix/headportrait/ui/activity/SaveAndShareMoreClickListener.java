/*
 * Click listener that captures the save-and-share screen's picture as a bitmap and gives it to
 * that activity's ShareApi.
 */
package com.brirenix.headportrait.ui.activity;

import android.view.View;

import com.ali.fixHelper;

class SaveAndShareMoreClickListener
  implements View.OnClickListener
{
  SaveAndShareActivity activity;
  
  static
  {
    fixHelper.fixfunc(new int[] { 6959, 6960 });
  }
  
  SaveAndShareMoreClickListener(SaveAndShareActivity activity)
  {
    this.activity = activity;
  }
  
  /** More: the system share sheet. */
  @Override
  public void onClick(View view)
  {
    // The capture happens on each click, so the shared bitmap shows the picture as it is at that
    // moment.
    SaveAndShareActivity.getShareApi(activity).shareBitmap(SaveAndShareActivity.captureBitmap(activity));
  }
}
