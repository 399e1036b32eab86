/*
 * Click listener that BoringBaseFragment2 puts on its empty-list image; any click calls the
 * fragment's refresh() to load the list again.
 */
package com.brirenix.boringcore.fragment;

import android.view.View;

import com.ali.fixHelper;

class Fragment2ReloadHandler implements View.OnClickListener {
    BoringBaseFragment2 fragment;

    static {
        fixHelper.fixfunc(new int[]{8107, 8108});
    }

    Fragment2ReloadHandler(BoringBaseFragment2 fragment) {
        this.fragment = fragment;
    }

    /** The empty view: load again. */
    @Override
    public void onClick(View v) {
        fragment.refresh();
    }
}
