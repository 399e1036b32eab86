package com.brirenix.headportrait.ui.activity;

import android.os.Bundle;

import com.ali.fixHelper;
import com.brirenix.headportrait.R;
import com.brirenix.headportrait.ui.fragment.SearchFragment;
import com.ralmeza.common.ui.base.BaseFragmentActivity;

/**
 * The search page opened from the recommended tab's search header: it shows SearchFragment.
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
  
  /** Not a tab of the main screen: no tab position. */
  static final int PAGE_TYPE = -1;

  private void initViews()
  {
    if (getSupportFragmentManager().findFragmentById(R.id.container) == null)
    {
      getSupportFragmentManager().beginTransaction()
          .add(R.id.container, SearchFragment.newInstance(PAGE_TYPE)).commit();
    }
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_search);
    initViews();
  }
}
