/*
 * Holder with no fields of its own; WuliaoGridAdapter uses it for both section titles and finds
 * their views through itemView when binding.
 */
package com.brirenix.headportrait.ui.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ali.fixHelper;

public class SimpleViewHolder extends RecyclerView.ViewHolder {

    static {
        // Hot-fix registration for the constructor.
        fixHelper.fixfunc(new int[]{6473, 1});
    }

    public SimpleViewHolder(View itemView) {
        super(itemView);
    }
}
