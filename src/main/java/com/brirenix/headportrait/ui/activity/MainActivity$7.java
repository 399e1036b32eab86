package com.brirenix.headportrait.ui.activity;

import com.ali.fixHelper;
import com.brirenix.boringcore.bean.WuliaoItem;
import com.brirenix.boringcore.model.provider.WuliaoDataManager;

/**
 * Data listener bound to one MainActivity; each callback delivers a single WuliaoItem rather than
 * a list.
 */
class MainActivity$7
  implements WuliaoDataManager.WuliaoDataListener
{
  MainActivity activity;
  
  static
  {
    fixHelper.fixfunc(new int[] { 7768, 7769 });
  }
  
  MainActivity$7(MainActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public native void onWuliaoDataAvailable(WuliaoItem item);
}
