/*
 * ItemGridAdapter.ItemSelectListener bound to one BoringBaseFragment; onItemSelected, which
 * receives the chosen WuliaoItem, is declared native.
 */
package com.brirenix.boringcore.fragment;

import com.ali.fixHelper;
import com.brirenix.boringcore.adapter.ItemGridAdapter;
import com.brirenix.boringcore.bean.WuliaoItem;

class ItemSelectHandler implements ItemGridAdapter.ItemSelectListener {
    BoringBaseFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{10744, 10745});
    }

    ItemSelectHandler(BoringBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public native void onItemSelected(WuliaoItem item);
}
