package com.brirenix.headportrait.image.process.filter;

/**
 * Holder of the filter page's item type.
 */
public class FilterData {

    /**
     * One cell of the filter list.
     */
    public static class FilterItem {
        public int id;
        public String name;
        public String thumb;
        public boolean selected;
    }
}
