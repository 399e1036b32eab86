package com.brirenix.headportrait.sorting;

import com.brirenix.headportrait.model.bean.CategoryItem;
import com.brirenix.headportrait.model.bean.CategoryItemSorted;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the categories of the A-Z index screen in index order, and maps the index strip's letters
 * (LETTERS, "#" last) to list positions and back.
 */
public class CategoryStore {

    /** The index strip's letters, in order. */
    public static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#";

    private final List<CategoryItemSorted> sorted = new ArrayList<CategoryItemSorted>();

    /** Keeps the categories sorted by CategoryItemComparator. */
    @SuppressWarnings("unchecked")
    public void setCategories(List<CategoryItem> categories) {
        sorted.clear();
        for (CategoryItem item : categories) {
            sorted.add(new CategoryItemSorted(item));
        }
        Collections.sort(sorted, new CategoryItemComparator());
    }

    /** The categories in index order. */
    public List<CategoryItem> getCategories() {
        List<CategoryItem> items = new ArrayList<CategoryItem>();
        for (CategoryItemSorted item : sorted) {
            items.add(item.getItem());
        }
        return items;
    }

    /** The first position at or after the letter's categories (the next letter's when it has none), -1 when none follow. */
    public int getPositionForIndex(int index) {
        for (int i = 0; i < sorted.size(); i++) {
            if (LETTERS.indexOf(sorted.get(i).getLetter()) >= index) {
                return i;
            }
        }
        return -1;
    }

    /** The index of the letter the category at this position is listed under, -1 for none. */
    public int getIndexForPosition(int position) {
        return position < 0 || position >= sorted.size() ? -1 : LETTERS.indexOf(sorted.get(position).getLetter());
    }
}
