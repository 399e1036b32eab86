/*
 * Click listener that runs the search again with the keyword the activity last stored, which the
 * search button's listener sets.
 */
package com.brirenix.headportrait.ui.activity;

import android.view.View;

import com.ali.fixHelper;

class SearchDetailSloganClickListener
  implements View.OnClickListener
{
  SearchDetailActivity activity;
  
  static
  {
    fixHelper.fixfunc(new int[] { 9879, 9880 });
  }
  
  SearchDetailSloganClickListener(SearchDetailActivity activity)
  {
    this.activity = activity;
  }
  
  /**
   * Reaches the activity's private views only through its static helpers.
   */
  @Override
  public void onClick(View view)
  {
    // Nothing is read from the clicked view; the search depends only on the stored keyword.
    SearchDetailActivity.performSearch(activity, SearchDetailActivity.getKeyword(activity));
  }
}
