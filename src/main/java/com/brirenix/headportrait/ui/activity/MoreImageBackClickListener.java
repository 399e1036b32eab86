package com.brirenix.headportrait.ui.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click handler holding its MoreImageActivity; the view argument is the view that was clicked.
 */
class MoreImageBackClickListener
  implements View.OnClickListener
{
  MoreImageActivity activity;
  
  static
  {
    fixHelper.fixfunc(new int[] { 12193, 12194 });
  }
  
  MoreImageBackClickListener(MoreImageActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    activity.onBackPressed();
  }
}
