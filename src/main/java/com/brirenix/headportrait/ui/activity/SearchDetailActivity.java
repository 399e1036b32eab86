/*
 * onCreate looks up the views and then runs performSearch on the keyword extra. Each accepted
 * search stores the keyword, shows the searching message, and replaces the container's grid with a
 * new TiledImageFragment whose loader SearchDataManager builds from the keyword. The grid's result
 * listener, SearchDetailActivity$1, then hides the slogan layer or puts a message on it. Listener
 * classes in other files reach the private fields and methods through the static accessors below.
 */
package com.brirenix.headportrait.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.brirenix.headportrait.R;
import com.brirenix.headportrait.model.ad.AdConfig;
import com.brirenix.headportrait.model.provider2.SearchDataManager;
import com.brirenix.headportrait.ui.fragment.TiledImageFragment;
import com.brirenix.headportrait.ui.view.IOSSearchBar;
import com.ralmeza.common.ui.base.BaseFragmentActivity;

/**
 * Results page for one keyword (extra "keyword"): title bar with back, search bar and search
 * button; the pictures found in a tiled image fragment, page by page; the slogan layer over them
 * while searching, when nothing was found or the search failed (a tap retries).
 */
public class SearchDetailActivity
  extends BaseFragmentActivity
{
  private ImageView coverImage;
  private ImageView headerImage;
  private TextView headerSloganTxt;
  private TextView headerTitle;
  private IOSSearchBar iosSearchBar;
  /**
   * The last accepted search term, which SearchDetailActivity$1 puts into the nothing-found
   * message.
   */
  private String keyword;
  private RelativeLayout relativeSloganLayer;
  private RelativeLayout relativeTitleLayout;
  /**
   * Package-private so the banner listener can add the ad view to it.
   */
  ViewGroup rootView;
  private SearchDataManager searchManager;
  /**
   * Replaced on every accepted search; SearchDetailActivity$1 compares its own grid with this
   * field to ignore loads from a grid that has been replaced.
   */
  private TiledImageFragment tiledFragment;
  
  static
  {
    fixHelper.fixfunc(new int[] { 6884, 6885, 6886, 6887, 6888, 6889, 6890 });
  }
  
  static ImageView getCoverImage(SearchDetailActivity activity)
  {
    return activity.coverImage;
  }
  
  /**
   * Stores the keyword without searching; performSearch sets the field itself.
   */
  static String setKeyword(SearchDetailActivity activity, String keyword)
  {
    activity.keyword = keyword;
    return keyword;
  }
  
  static void onSearchBarClick(SearchDetailActivity activity, View view)
  {
    activity.onSearchBarClick(view);
  }
  
  static TextView getHeaderTitle(SearchDetailActivity activity)
  {
    return activity.headerTitle;
  }
  
  static void performSearch(SearchDetailActivity activity, String keyword)
  {
    // Searches for the argument, not the stored keyword field; store it first through setKeyword
    // when both must match.
    activity.performSearch(keyword);
  }
  
  static IOSSearchBar getSearchBar(SearchDetailActivity activity)
  {
    return activity.iosSearchBar;
  }
  
  static String getKeyword(SearchDetailActivity activity)
  {
    return activity.keyword;
  }
  
  static TiledImageFragment getTiledFragment(SearchDetailActivity activity)
  {
    return activity.tiledFragment;
  }
  
  static RelativeLayout getSloganLayer(SearchDetailActivity activity)
  {
    return activity.relativeSloganLayer;
  }
  
  static TextView getSloganText(SearchDetailActivity activity)
  {
    return activity.headerSloganTxt;
  }
  
  static ImageView getHeaderImage(SearchDetailActivity activity)
  {
    return activity.headerImage;
  }
  
  public SearchDetailActivity()
  {
  }
  
  /** Pictures a page from each source. */
  static final int PAGE_SIZE = 30;

  /** Searches the bar's text. */
  private void onSearchBarClick(View view)
  {
    performSearch(iosSearchBar.getText().toString());
  }
  
  /** Shows the results for the keyword in a new grid; an empty keyword searches nothing. */
  private void performSearch(String keyword)
  {
    // A null keyword, or one that filterKeyword reduces to nothing, returns before anything
    // changes, so the old grid and keyword stay. The unfiltered text is what gets stored and
    // searched.
    if (keyword == null || SearchDataManager.filterKeyword(keyword).length() == 0)
    {
      return;
    }
    this.keyword = keyword;
    iosSearchBar.leaveEditing();
    // The layer covers the grid until SearchDetailActivity$1's onLoadFinished uncovers it or swaps
    // in another message.
    showSlogan(getString(R.string.searching));
    Bundle extras = new Bundle();
    extras.putString(SearchDataManager.KEY_KEYWORD, keyword);
    // Each search gets a new fragment, so its pages start from the beginning and a stale grid can
    // be told apart by identity.
    tiledFragment = TiledImageFragment.newInstance(PAGE_SIZE, PAGE_SIZE);
    // Must come after tiledFragment is assigned, because the listener's constructor captures the
    // field's current value as its own grid.
    tiledFragment.setResultListener(new SearchDetailActivity$1(this));
    tiledFragment.setLoader(searchManager.buildHandler(extras));
    // replace drops the previous search's grid; commit is carried out later on the main thread,
    // not at once.
    getSupportFragmentManager().beginTransaction().replace(R.id.container, tiledFragment).commit();
  }

  /** Lets $1 cover the grid with a message (null: uncover it). */
  static void showSlogan(SearchDetailActivity activity, String text)
  {
    activity.showSlogan(text);
  }

  private void showSlogan(String text)
  {
    // null hides the layer and leaves the text blank; any string, even an empty one, shows it.
    relativeSloganLayer.setVisibility(text == null ? View.GONE : View.VISIBLE);
    headerSloganTxt.setText(text);
  }
  
  private void initViews()
  {
    rootView = (ViewGroup) findViewById(R.id.root);
    relativeTitleLayout = (RelativeLayout) findViewById(R.id.title_layout);
    headerImage = (ImageView) findViewById(R.id.back);
    headerImage.setOnClickListener(new SearchDetailBackClickListener(this));
    headerTitle = (TextView) findViewById(R.id.search);
    headerTitle.setOnClickListener(new SearchDetailSearchClickListener(this));
    iosSearchBar = (IOSSearchBar) findViewById(R.id.search_bar);
    iosSearchBar.setOnStateChangeListener(new SearchDetailBarStateListener(this));
    relativeSloganLayer = (RelativeLayout) findViewById(R.id.slogan_layer);
    relativeSloganLayer.setOnClickListener(new SearchDetailSloganClickListener(this));
    coverImage = (ImageView) findViewById(R.id.cover);
    headerSloganTxt = (TextView) findViewById(R.id.slogan);
    // Runs after rootView is looked up, which the banner listener needs in order to add the ad.
    AdConfig.showBanner(this, rootView, new SearchDetailActivity$6(this));
  }
  
  @Override
  public void onBackPressed()
  {
    finish();
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_search_detail);
    searchManager = SearchDataManager.getInstance();
    initViews();
    String keyword = getIntent().getStringExtra("keyword");
    // Only a present keyword goes into the bar; performSearch is still called with null and
    // returns at once.
    if (keyword != null)
    {
      iosSearchBar.setText(keyword);
    }
    performSearch(keyword);
  }
  
  @Override
  protected void onStop()
  {
    super.onStop();
    iosSearchBar.leaveEditing();
  }
}
