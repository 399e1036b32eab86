package com.brirenix.boringcore.fragment;

import com.ali.fixHelper;
import com.brirenix.boringcore.adapter.ItemListAdapter;
import com.brirenix.boringcore.bean.WuliaoItem;

/**
 * Receives item clicks from ItemListAdapter and keeps a strong reference to the
 * BoringBaseFragment2 it was built for.
 */
class ItemClickHandler implements ItemListAdapter.ItemClickListener {
    BoringBaseFragment2 fragment;

    static {
        fixHelper.fixfunc(new int[]{8134, 8135});
    }

    ItemClickHandler(BoringBaseFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public native void onItemClick(WuliaoItem item);
}
