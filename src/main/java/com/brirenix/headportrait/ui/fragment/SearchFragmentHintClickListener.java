package com.brirenix.headportrait.ui.fragment;

import android.view.View;

import com.ali.fixHelper;

/**
 * Holds its fragment strongly, so registering it on a longer-lived object keeps the fragment
 * alive.
 */
class SearchFragmentHintClickListener implements View.OnClickListener {
    SearchFragment fragment;

    static {
        // Native method bodies are supplied through fixHelper
        fixHelper.fixfunc(new int[]{6305, 6306});
    }

    SearchFragmentHintClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    /** The hint after a failure: ask for the hot words again. */
    @Override
    public void onClick(View v) {
        SearchFragment.fetchHotWords(fragment);
    }
}
