/*
 * Decodes the picture afresh from its file through captureBitmap and hands the bitmap to the
 * activity's ShareApi for a WeChat chat.
 */
package com.brirenix.headportrait.ui.activity;

import android.view.View;

import com.ali.fixHelper;

class SaveAndShareActivity$6
  implements View.OnClickListener
{
  SaveAndShareActivity activity;
  
  static
  {
    fixHelper.fixfunc(new int[] { 6781, 6782 });
  }
  
  SaveAndShareActivity$6(SaveAndShareActivity activity)
  {
    this.activity = activity;
  }
  
  /** WeChat: the picture to a WeChat chat. */
  @Override
  public void onClick(View view)
  {
    SaveAndShareActivity.getShareApi(activity).shareImageToWeChat(SaveAndShareActivity.captureBitmap(activity));
  }
}
