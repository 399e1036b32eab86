package com.brirenix.headportrait.ui.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.ali.fixHelper;
import com.brirenix.headportrait.R;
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
    static Context getContext(SearchHeaderViewHolder holder) {
        return holder.context;
    }

    /**
     * Context is passed separately from itemView. A tap on the header (layout item_search_header)
     * or on its search bar, which takes no text here, opens the search.
     */
    public SearchHeaderViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        container = (RelativeLayout) itemView.findViewById(R.id.container);
        container.setOnClickListener(new SearchHeaderViewHolder$1(this));
        searchBar = (IOSSearchBar) itemView.findViewById(R.id.search_bar);
        searchBar.setOnClickListener(new SearchHeaderViewHolder$2(this));
    }
}
