package com.brirenix.headportrait.ui.activity;

import android.view.View;

import com.brirenix.headportrait.R;
import java.util.ArrayList;
import com.ali.fixHelper;

class SaveAndShareActivity$4
  implements View.OnClickListener
{
  SaveAndShareActivity activity;
  
  static
  {
    fixHelper.fixfunc(new int[] { 6720, 6721 });
  }
  
  SaveAndShareActivity$4(SaveAndShareActivity activity)
  {
    this.activity = activity;
  }
  
  /** QQ: the picture to the QQ client. */
  @Override
  public void onClick(View view)
  {
    ArrayList<String> paths = new ArrayList<String>();
    paths.add("file://" + SaveAndShareActivity.getPicPath(activity));
    // The trailing 0 is passed straight to shareImages; its meaning lies in ShareApi.
    SaveAndShareActivity.getShareApi(activity).shareImages(activity.getString(R.string.app_name), paths,
        activity.getString(R.string.share_content), 0);
  }
}
