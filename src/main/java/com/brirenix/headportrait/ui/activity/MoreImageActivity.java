/*
 * Builds its grid once, as a TiledImageFragment. RecommendDataManager makes the grid's loader from
 * a bundle that asks for every face type, so the manager decides what each page holds.
 */
package com.brirenix.headportrait.ui.activity;

import android.os.Bundle;

import com.ali.fixHelper;
import com.brirenix.headportrait.R;
import com.brirenix.headportrait.model.provider2.RecommendDataManager;
import com.brirenix.headportrait.ui.fragment.TiledImageFragment;
import com.ralmeza.common.ui.base.BaseFragmentActivity;

/**
 * All recommended heads as a grid that loads page by page; the title bar goes back.
 */
public class MoreImageActivity
  extends BaseFragmentActivity
{
  RecommendDataManager recommendManager;
  
  static
  {
    fixHelper.fixfunc(new int[] { 11978, 11979, 11980, 11981 });
  }
  
  public MoreImageActivity()
  {
  }
  
  /** Heads a page. */
  static final int PAGE_SIZE = 30;

  @Override
  public void onBackPressed()
  {
    finish();
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_more_image);
    findViewById(R.id.back).setOnClickListener(new MoreImageBackClickListener(this));
    recommendManager = RecommendDataManager.getInstance();
    // Only on a fresh start: after re-creation the fragment manager restores the grid itself, and
    // adding another here would stack a second grid in the container.
    if (savedInstanceState == null)
    {
      // PAGE_SIZE is passed for both arguments of newInstance; what each one controls is up to
      // TiledImageFragment.
      TiledImageFragment fragment = TiledImageFragment.newInstance(PAGE_SIZE, PAGE_SIZE);
      Bundle extras = new Bundle();
      extras.putInt(RecommendDataManager.KEY_FACE_TYPE, RecommendDataManager.FACE_ALL);
      fragment.setLoader(recommendManager.buildHandler(extras));
      getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
    }
  }
  
  @Override
  protected void onStop()
  {
    super.onStop();
  }
}
