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

    /** By index letter ("#" last), then by name regardless of case. */
    public int compareItems(CategoryItemSorted item1, CategoryItemSorted item2) {
        int byLetter = CategoryStore.LETTERS.indexOf(item1.getLetter()) - CategoryStore.LETTERS.indexOf(item2.getLetter());
        if (byLetter != 0) {
            return byLetter;
        }
        return String.valueOf(item1.getItem().getItemName()).compareToIgnoreCase(String.valueOf(item2.getItem().getItemName()));
    }

    /**
     * Raw Comparator, so compare receives Object rather than CategoryItemSorted.
     */
    @Override
    public int compare(Object lhs, Object rhs) {
        return compareItems((CategoryItemSorted) lhs, (CategoryItemSorted) rhs);
    }

}
