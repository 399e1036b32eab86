/*
 * Click listener that shares the app's web page through one ShareApi, using the title from
 * BuildStrings, the value from SearchConfig.getDefaultValue() and the default share icon.
 */
package com.brirenix.headportrait.ui.activity;

import android.view.View;

import com.ali.fixHelper;
import com.brirenix.headportrait.R;
import com.brirenix.headportrait.server.SearchConfig;
import com.ralmeza.common.BuildStrings;
import com.ralmeza.common.share.ShareApi;

class MainActivityShareClickListener
  implements View.OnClickListener
{
  ShareApi shareApi;
  MainActivity activity;
  
  static
  {
    fixHelper.fixfunc(new int[] { 8815, 8816 });
  }
  
  /**
   * Keeps the ShareApi passed in, so every click on this listener goes through that one instance.
   */
  MainActivityShareClickListener(MainActivity activity, ShareApi shareApi)
  {
    this.activity = activity;
    this.shareApi = shareApi;
  }
  
  @Override
  public void onClick(View view)
  {
    // The title and default value are fetched again on each click, so every share uses their
    // values at click time.
    shareApi.shareWebPage(BuildStrings.getShareTitle(), null, SearchConfig.getDefaultValue(), false,
        R.mipmap.default_share_icon);
  }
}
