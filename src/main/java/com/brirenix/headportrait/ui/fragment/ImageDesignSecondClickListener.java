package com.brirenix.headportrait.ui.fragment;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener bound to one ImageDesignFragment; it can reach the private pickers only through
 * the fragment's static helpers.
 */
class ImageDesignSecondClickListener implements View.OnClickListener {
    ImageDesignFragment fragment;

    // Registers the native bodies of this class's methods.
    static {
        fixHelper.fixfunc(new int[]{2649, 2650});
    }

    ImageDesignSecondClickListener(ImageDesignFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ImageDesignFragment.openFavorites(fragment);
    }
}
