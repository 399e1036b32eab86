package com.brirenix.headportrait.sorting;

import com.ali.fixHelper;
import com.brirenix.headportrait.model.bean.CategoryItemSorted;

import java.util.Comparator;

/**
 * 类别排序算法
 *
 */
public class CategoryItemComparator implements Comparator {

    static {
        fixHelper.fixfunc(new int[]{6315, 6316, 6317});
    }

    public CategoryItemComparator() {
    }

    public native int compareItems(CategoryItemSorted item1, CategoryItemSorted item2);

    /**
     * Raw Comparator, so compare receives Object rather than CategoryItemSorted.
     */
    @Override
    public native int compare(Object lhs, Object rhs);

}
