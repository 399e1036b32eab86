package com.brirenix.headportrait.ui.activity;

import android.os.Bundle;

import com.ali.fixHelper;
import com.ralmeza.common.ui.base.BaseFragmentActivity;

/**
 * Search screen whose setup lives entirely in native onCreate and initViews.
 */
public class SearchActivity
  extends BaseFragmentActivity
{
  static
  {
    fixHelper.fixfunc(new int[] { 5352, 5353, 5354 });
  }
  
  public SearchActivity()
  {
  }
  
  private native void initViews();
  
  @Override
  protected native void onCreate(Bundle savedInstanceState);
}
