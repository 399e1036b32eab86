/*
 * Serializable holder of a category's name, id, icon and quality; because it is Serializable it
 * can be passed whole in an Intent extra or Bundle, so any field added to it must itself be
 * serializable or transient.
 */
package com.brirenix.headportrait.model.bean;

import java.io.Serializable;

public class CategoryItem implements Serializable {

    /**
     * CategoryItemSorted files a null, empty or non-letter name under "#" on the A-Z index screen.
     */
    private String itemName;
    private int categoryID;
    private String icon;
    /** The pictures' quality the server gives the category (higher is better). */
    private int quality;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(int categoryID) {
        this.categoryID = categoryID;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }
}
