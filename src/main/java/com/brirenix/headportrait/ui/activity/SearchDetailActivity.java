package com.brirenix.headportrait.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.brirenix.headportrait.model.provider2.SearchDataManager;
import com.brirenix.headportrait.ui.fragment.TiledImageFragment;
import com.brirenix.headportrait.ui.view.IOSSearchBar;
import com.ralmeza.common.ui.base.BaseFragmentActivity;

/**
 * Results page for one keyword: header, slogan layer, search bar and a tiled image fragment.
 */
public class SearchDetailActivity
  extends BaseFragmentActivity
{
  private ImageView coverImage;
  private ImageView headerImage;
  private TextView headerSloganTxt;
  private TextView headerTitle;
  private IOSSearchBar iosSearchBar;
  private String keyword;
  private RelativeLayout relativeSloganLayer;
  private RelativeLayout relativeTitleLayout;
  /**
   * Package-private, unlike the other views, so nested classes use it without a helper.
   */
  ViewGroup rootView;
  private SearchDataManager searchManager;
  private TiledImageFragment tiledFragment;
  
  static
  {
    fixHelper.fixfunc(new int[] { 6884, 6885, 6886, 6887, 6888, 6889, 6890 });
  }
  
  /**
   * Static helpers giving nested listeners access to this activity's private views and methods.
   */
  static ImageView access$2300(SearchDetailActivity activity)
  {
    return activity.coverImage;
  }
  
  /**
   * Stores the keyword and returns it, so a nested class can assign and use it in one expression.
   */
  static String access$3300(SearchDetailActivity activity, String keyword)
  {
    activity.keyword = keyword;
    return keyword;
  }
  
  static void access$3400(SearchDetailActivity activity, View view)
  {
    activity.onSearchBarClick(view);
  }
  
  static TextView access$3500(SearchDetailActivity activity)
  {
    return activity.headerTitle;
  }
  
  static void access$3600(SearchDetailActivity activity, String keyword)
  {
    // Searches for the argument, not the stored keyword field; store it first through access$3300
    // when both must match.
    activity.performSearch(keyword);
  }
  
  static IOSSearchBar access$3700(SearchDetailActivity activity)
  {
    return activity.iosSearchBar;
  }
  
  static String access$3800(SearchDetailActivity activity)
  {
    return activity.keyword;
  }
  
  static TiledImageFragment access$3900(SearchDetailActivity activity)
  {
    return activity.tiledFragment;
  }
  
  static RelativeLayout access$4000(SearchDetailActivity activity)
  {
    return activity.relativeSloganLayer;
  }
  
  static TextView access$4100(SearchDetailActivity activity)
  {
    return activity.headerSloganTxt;
  }
  
  static ImageView access$4200(SearchDetailActivity activity)
  {
    return activity.headerImage;
  }
  
  public SearchDetailActivity()
  {
  }
  
  private native void onSearchBarClick(View view);
  
  private native void performSearch(String keyword);
  
  private native void initViews();
  
  @Override
  public native void onBackPressed();
  
  @Override
  protected native void onCreate(Bundle savedInstanceState);
  
  @Override
  protected native void onStop();
}
