package com.brirenix.headportrait.image.process.sticker;

import android.view.View;

import com.ali.fixHelper;

class ArtTextFragmentColorClickListener implements View.OnClickListener {
    /**
     * Owning fragment, set once in the constructor and never reassigned here.
     */
    ArtTextFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{499, 500});
    }

    ArtTextFragmentColorClickListener(ArtTextFragment fragment) {
        this.fragment = fragment;
    }

    /** A swatch of the pie (its tag is its colour index). */
    @Override
    public void onClick(View view) {
        fragment.selectColor((Integer) view.getTag());
    }
}
