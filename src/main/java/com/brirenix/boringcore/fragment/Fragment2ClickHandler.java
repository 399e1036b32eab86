package com.brirenix.boringcore.fragment;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener holding a strong reference to the BoringBaseFragment2 it serves.
 */
class Fragment2ClickHandler implements View.OnClickListener {
    BoringBaseFragment2 fragment;

    static {
        fixHelper.fixfunc(new int[]{8124, 8125});
    }

    Fragment2ClickHandler(BoringBaseFragment2 fragment) {
        this.fragment = fragment;
    }

    /** The new-content tip: to the top, and the newest items. */
    @Override
    public void onClick(View v) {
        fragment.scrollToTopAndRefresh();
    }
}
