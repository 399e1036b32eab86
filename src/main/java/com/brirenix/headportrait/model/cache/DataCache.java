package com.brirenix.headportrait.model.cache;

import com.brirenix.headportrait.model.bean.CategoryItem;

import java.util.List;

/**
 * Data kept in memory for a screen, e.g. the categories that MainActivity prefetches.
 */
public class DataCache {

    private List<CategoryItem> categories;

    public void setCategories(List<CategoryItem> categories) {
        this.categories = categories;
    }

    public List<CategoryItem> getCategories() {
        return categories;
    }
}
