package com.brirenix.headportrait.ui.activity;

import android.view.View;

import com.ali.fixHelper;

class SearchDetailBackClickListener
  implements View.OnClickListener
{
  SearchDetailActivity activity;
  
  static
  {
    fixHelper.fixfunc(new int[] { 9943, 9944 });
  }
  
  SearchDetailBackClickListener(SearchDetailActivity activity)
  {
    this.activity = activity;
  }
  
  /**
   * Click handler bound to one SearchDetailActivity; the argument is the clicked view.
   */
  @Override
  public void onClick(View view)
  {
    activity.onBackPressed();
  }
}
