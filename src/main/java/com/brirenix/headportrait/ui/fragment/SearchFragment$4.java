package com.brirenix.headportrait.ui.fragment;

import android.view.View;

import com.ali.fixHelper;

/**
 * A second click listener, separate from SearchFragmentHintClickListener, that also keeps its fragment reachable
 * while registered.
 */
class SearchFragment$4 implements View.OnClickListener {
    SearchFragment fragment;

    static {
        // Native method bodies are supplied through fixHelper
        fixHelper.fixfunc(new int[]{12189, 12190});
    }

    SearchFragment$4(SearchFragment fragment) {
        this.fragment = fragment;
    }

    /** The search button: search the bar's text. */
    @Override
    public void onClick(View v) {
        fragment.search(SearchFragment.getSearchBar(fragment).getText().toString());
    }
}
