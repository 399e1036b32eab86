/*
 * Click listener for the search button: it reads the search bar's current text, stores it as the
 * activity's keyword and searches with the value setKeyword returns.
 */
package com.brirenix.headportrait.ui.activity;

import android.view.View;

import com.ali.fixHelper;

class SearchDetailSearchClickListener
  implements View.OnClickListener
{
  SearchDetailActivity activity;
  
  static
  {
    fixHelper.fixfunc(new int[] { 9818, 9819 });
  }
  
  SearchDetailSearchClickListener(SearchDetailActivity activity)
  {
    this.activity = activity;
  }
  
  /**
   * Holds its activity strongly for as long as this listener stays referenced.
   */
  @Override
  public void onClick(View view)
  {
    String text = SearchDetailActivity.getSearchBar(activity).getText().toString();
    // Storing the keyword first is what lets the slogan listener later search the same keyword
    // through getKeyword.
    SearchDetailActivity.performSearch(activity, SearchDetailActivity.setKeyword(activity, text));
  }
}
