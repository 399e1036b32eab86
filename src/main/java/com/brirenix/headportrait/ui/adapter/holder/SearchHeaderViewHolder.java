package com.brirenix.headportrait.ui.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.ali.fixHelper;
import com.brirenix.headportrait.ui.view.IOSSearchBar;

public class SearchHeaderViewHolder extends RecyclerView.ViewHolder {

    private Context context;
    private RelativeLayout container;
    private IOSSearchBar searchBar;

    static {
        // Hot-fix registration for the constructor.
        fixHelper.fixfunc(new int[]{6431, 1});
    }

    /**
     * Lets the nested click handlers read the private context.
     */
    static Context access$2300(SearchHeaderViewHolder holder) {
        return holder.context;
    }

    /**
     * Context is passed separately from itemView; container and searchBar are not assigned by this
     * constructor.
     */
    public SearchHeaderViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }
}
