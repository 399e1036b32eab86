package com.brirenix.headportrait.ui.activity;

import android.content.Intent;

import com.ali.fixHelper;
import com.brirenix.headportrait.ui.fragment.TiledImageFragment;

/**
 * Result listener for the tiled image fragment; onResult takes an Intent and must return one.
 */
class SearchDetailActivity$1
  implements TiledImageFragment.ResultListener
{
  SearchDetailActivity activity;
  
  static
  {
    fixHelper.fixfunc(new int[] { 10083, 10084, 10085 });
  }
  
  SearchDetailActivity$1(SearchDetailActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public native Intent onResult(Intent intent);
  
  @Override
  public native void onLoadFinished(boolean success);
}
