package com.brirenix.headportrait.ui.activity;

import android.os.Bundle;

import com.ali.fixHelper;
import com.brirenix.headportrait.model.provider2.RecommendDataManager;
import com.ralmeza.common.ui.base.BaseFragmentActivity;

public class MoreImageActivity
  extends BaseFragmentActivity
{
  /**
   * Package-private, so nested classes in this package read it without a static helper.
   */
  RecommendDataManager recommendManager;
  
  static
  {
    fixHelper.fixfunc(new int[] { 11978, 11979, 11980, 11981 });
  }
  
  public MoreImageActivity()
  {
  }
  
  @Override
  public native void onBackPressed();
  
  @Override
  protected native void onCreate(Bundle savedInstanceState);
  
  @Override
  protected native void onStop();
}
