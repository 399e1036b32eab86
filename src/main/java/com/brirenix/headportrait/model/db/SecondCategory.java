/*
 * LitePal row holding a number and a name; DataSupport supplies its persistence, and each private
 * field is stored as a column.
 */
package com.brirenix.headportrait.model.db;

import org.litepal.crud.DataSupport;

public class SecondCategory extends DataSupport {

    private int mid;
    private String name;

    public int getMid() {
        return mid;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
