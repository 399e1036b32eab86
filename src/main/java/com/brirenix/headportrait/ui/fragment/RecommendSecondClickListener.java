package com.brirenix.headportrait.ui.fragment;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener bound to one RecommendFragment; it reaches the fragment's private view fields
 * only through the fragment's static getters.
 */
class RecommendSecondClickListener implements View.OnClickListener {
    RecommendFragment fragment;

    // Registers the native bodies of this class's methods.
    static {
        fixHelper.fixfunc(new int[]{11570, 11571});
    }

    RecommendSecondClickListener(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    /** Back to top: the list scrolls to its start and the button hides. */
    @Override
    public void onClick(View v) {
        RecommendFragment.getRecyclerView(fragment).scrollToPosition(0);
        RecommendFragment.getCoverImage(fragment).setVisibility(View.GONE);
    }
}
