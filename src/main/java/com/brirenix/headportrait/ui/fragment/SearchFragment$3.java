package com.brirenix.headportrait.ui.fragment;

import android.view.View;

import com.ali.fixHelper;
import com.brirenix.headportrait.R;
import com.brirenix.headportrait.ui.view.IOSSearchBar;

/**
 * Relays search bar state to the fragment: onSubmit gets the bar, onEmptyChanged whether the text
 * is empty, and onShrunkChanged whether it is shrunk.
 */
class SearchFragment$3 implements IOSSearchBar.OnStateChangeListener {
    SearchFragment fragment;

    static {
        // Native method bodies are supplied through fixHelper
        fixHelper.fixfunc(new int[]{12320, 12321, 12322, 12323});
    }

    SearchFragment$3(SearchFragment fragment) {
        this.fragment = fragment;
    }

    /** Enter: search the bar's text. */
    @Override
    public void onSubmit(View v) {
        fragment.search(((IOSSearchBar) v).getText().toString());
    }

    /** The search button works on text only. */
    @Override
    public void onEmptyChanged(boolean empty) {
        if (fragment.getView() != null) {
            fragment.getView().findViewById(R.id.search).setEnabled(!empty);
        }
    }

    @Override
    public void onShrunkChanged(boolean shrunk) {
    }
}
