package com.brirenix.headportrait.ui.activity;

import android.view.View;

import com.ali.fixHelper;
import com.brirenix.headportrait.ui.view.IOSSearchBar;

/**
 * Search bar state listener: focus changes pass the view, shrink and text changes pass a flag.
 */
class SearchDetailBarStateListener
  implements IOSSearchBar.OnStateChangeListener
{
  SearchDetailActivity activity;
  
  static
  {
    fixHelper.fixfunc(new int[] { 10048, 10049, 10050, 10051 });
  }
  
  SearchDetailBarStateListener(SearchDetailActivity activity)
  {
    this.activity = activity;
  }
  
  /** Enter: search the bar's text. */
  @Override
  public void onSubmit(View view)
  {
    SearchDetailActivity.onSearchBarClick(activity, view);
  }
  
  @Override
  public void onShrunkChanged(boolean shrink)
  {
  }
  
  /** The search button works on text only. */
  @Override
  public void onEmptyChanged(boolean empty)
  {
    SearchDetailActivity.getHeaderTitle(activity).setEnabled(!empty);
  }
}
