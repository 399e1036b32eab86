package com.brirenix.headportrait.ui.fragment;

import android.os.Bundle;

import com.ali.fixHelper;
import com.brirenix.headportrait.model.provider2.SearchDataManager;

import java.util.List;

/**
 * Receives search results for one fragment. The list is typed List<?>, so reading elements as a
 * concrete type needs a cast.
 */
class SearchFragmentHotWordsCallback implements SearchDataManager.SearchCallback {
    SearchFragment fragment;

    static {
        // Native method bodies are supplied through fixHelper
        fixHelper.fixfunc(new int[]{12285, 12286});
    }

    SearchFragmentHotWordsCallback(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResults(List<?> results, Bundle bundle) {
        if (fragment.getView() != null) {
            SearchFragment.showHotWords(fragment, (List<String>) results);
        }
    }
}
