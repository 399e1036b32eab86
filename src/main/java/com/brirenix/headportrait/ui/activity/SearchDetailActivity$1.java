package com.brirenix.headportrait.ui.activity;

import android.content.Intent;

import android.support.v7.widget.RecyclerView;

import com.ali.fixHelper;
import com.brirenix.headportrait.R;
import com.brirenix.headportrait.ui.fragment.TiledImageFragment;

/**
 * Result listener for the tiled image fragment; onResult takes an Intent and must return one.
 */
class SearchDetailActivity$1
  implements TiledImageFragment.ResultListener
{
  SearchDetailActivity activity;
  /** The grid this listener was made for: the activity's grid when the listener was made. */
  TiledImageFragment fragment;
  
  static
  {
    fixHelper.fixfunc(new int[] { 10083, 10084, 10085 });
  }
  
  SearchDetailActivity$1(SearchDetailActivity activity)
  {
    this.activity = activity;
    this.fragment = SearchDetailActivity.getTiledFragment(activity);
  }
  
  /** The viewer's intent goes as it is. */
  @Override
  public Intent onResult(Intent intent)
  {
    return intent;
  }
  
  /**
   * Uncovers the pictures; with none, tells that nothing was found or that the search failed. A
   * grid that a newer search replaced tells nothing.
   */
  @Override
  public void onLoadFinished(boolean success)
  {
    if (fragment != SearchDetailActivity.getTiledFragment(activity))
    {
      return;
    }
    RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.recyclerView);
    if (list.getAdapter().getItemCount() > 0)
    {
      SearchDetailActivity.showSlogan(activity, null);
    }
    else
    {
      SearchDetailActivity.showSlogan(activity, success
          ? activity.getString(R.string.search_nothing, SearchDetailActivity.getKeyword(activity))
          : activity.getString(R.string.search_failed));
    }
  }
}
