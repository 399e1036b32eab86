package com.brirenix.headportrait.model.bean;

/**
 * A category as listed, under its index letter, on the A-Z index screen: the name's first letter
 * upper-cased, or "#" when the name does not start with a letter A-Z.
 */
public class CategoryItemSorted {

    private final CategoryItem item;
    private final String letter;

    public CategoryItemSorted(CategoryItem item) {
        this.item = item;
        String name = item.getItemName() == null ? "" : item.getItemName().trim().toUpperCase();
        char first = name.isEmpty() ? '#' : name.charAt(0);
        this.letter = first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }

    public CategoryItem getItem() {
        return item;
    }

    public String getLetter() {
        return letter;
    }
}
