package com.brirenix.headportrait.ui.fragment;

import com.ali.fixHelper;
import com.brirenix.headportrait.ui.adapter.ChoiceAdapter;

/**
 * Receives the choice string picked in a ChoiceAdapter on behalf of the fragment it holds.
 */
class SearchFragmentChoiceListener implements ChoiceAdapter.OnChoiceListener {
    SearchFragment fragment;

    static {
        // Native method bodies are supplied through fixHelper
        fixHelper.fixfunc(new int[]{12241, 12242});
    }

    SearchFragmentChoiceListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    /** A hot word: search it. */
    @Override
    public void onChoice(String choice) {
        fragment.search(choice);
    }
}
