/*
 * Stores category results from CategoryDataManager in the category cache of the MainActivity it
 * was built with. A null list is ignored, so the cache keeps what it held before.
 */
package com.brirenix.headportrait.ui.activity;

import android.os.Bundle;

import com.ali.fixHelper;
import com.brirenix.headportrait.model.bean.CategoryItem;
import com.brirenix.headportrait.model.provider2.CategoryDataManager;

import java.util.List;

class MainActivityCategoryListener
  implements CategoryDataManager.ResultListener
{
  MainActivity activity;
  
  static
  {
    fixHelper.fixfunc(new int[] { 7724, 7725 });
  }
  
  MainActivityCategoryListener(MainActivity activity)
  {
    this.activity = activity;
  }
  
  /**
   * With List<?> the elements read only as Object, and nothing but null can be added.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void onDataAvailable(List<?> list, Bundle metaInfo)
  {
    if (list != null) {
      // The cast checks no elements, so a wrong element type only surfaces where an element is
      // read as CategoryItem.
      MainActivity.getCategoryDataCache(activity).setCategories((List<CategoryItem>) list);
    }
  }
}
