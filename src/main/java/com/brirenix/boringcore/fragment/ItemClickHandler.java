/*
 * Item-click listener that BoringBaseFragment2 sets on its ItemListAdapter: a tapped WuliaoItem
 * starts BoringDetailActivity from the fragment, with the item as an intent extra.
 */
package com.brirenix.boringcore.fragment;

import android.content.Intent;

import com.ali.fixHelper;
import com.brirenix.boringcore.activity.BoringDetailActivity;
import com.brirenix.boringcore.adapter.ItemListAdapter;
import com.brirenix.boringcore.bean.WuliaoItem;

class ItemClickHandler implements ItemListAdapter.ItemClickListener {
    BoringBaseFragment2 fragment;

    static {
        fixHelper.fixfunc(new int[]{8134, 8135});
    }

    ItemClickHandler(BoringBaseFragment2 fragment) {
        this.fragment = fragment;
    }

    /** Opens the item's detail, which reads it as the extra "item". */
    @Override
    public void onItemClick(WuliaoItem item) {
        // Needs the fragment attached to its activity, since both getActivity() and startActivity
        // depend on it.
        fragment.startActivity(new Intent(fragment.getActivity(), BoringDetailActivity.class).putExtra("item", item));
    }
}
