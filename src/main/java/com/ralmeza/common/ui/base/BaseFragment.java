package com.ralmeza.common.ui.base;

import android.support.v4.app.Fragment;

/**
 * Base of the tab fragments. The pager calls the two hooks when a tab leaves or enters view.
 */
public class BaseFragment extends Fragment {

    /** The tab is no longer the shown one. */
    public void onTabHidden() {
    }

    /** The tab became the shown one. */
    public void onTabShown() {
    }
}
