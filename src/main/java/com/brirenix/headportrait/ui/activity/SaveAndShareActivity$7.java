/*
 * Checks that the Weibo package is installed, then decodes the picture and hands the bitmap to
 * ShareApi.shareBitmap.
 */
package com.brirenix.headportrait.ui.activity;

import android.view.View;

import android.content.pm.PackageManager;
import android.widget.Toast;
import com.brirenix.headportrait.R;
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
  
  /** Weibo: the share sheet, when the Weibo client is there. */
  @Override
  public void onClick(View view)
  {
    // getPackageInfo throws NameNotFoundException when the package is absent; that case only shows
    // a toast and returns before any bitmap is decoded.
    try {
      activity.getPackageManager().getPackageInfo("com.sina.weibo", 0);
    } catch (PackageManager.NameNotFoundException e) {
      Toast.makeText(activity, R.string.share_no_weibo, Toast.LENGTH_SHORT).show();
      return;
    }
    SaveAndShareActivity.getShareApi(activity).shareBitmap(SaveAndShareActivity.captureBitmap(activity));
  }
}
