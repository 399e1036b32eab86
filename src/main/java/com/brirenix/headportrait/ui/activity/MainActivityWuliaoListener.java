package com.brirenix.headportrait.ui.activity;

import android.content.Intent;

import com.ali.fixHelper;
import com.brirenix.boringcore.activity.BoringDetailActivity;
import com.brirenix.boringcore.bean.WuliaoItem;
import com.brirenix.boringcore.model.provider.WuliaoDataManager;

/**
 * Data listener bound to one MainActivity; each callback delivers a single WuliaoItem rather than
 * a list.
 */
class MainActivityWuliaoListener
  implements WuliaoDataManager.WuliaoDataListener
{
  MainActivity activity;
  
  static
  {
    fixHelper.fixfunc(new int[] { 7768, 7769 });
  }
  
  MainActivityWuliaoListener(MainActivity activity)
  {
    this.activity = activity;
  }
  
  /** The pushed feed item arrived: open its detail. */
  @Override
  public void onWuliaoDataAvailable(WuliaoItem item)
  {
    if (item != null && !activity.isFinishing()) {
      activity.startActivity(new Intent(activity, BoringDetailActivity.class).putExtra("item", item));
    }
  }
}
