package com.brirenix.headportrait.image.process.sticker;

import android.view.View;

import com.ali.fixHelper;

class ArtTextFragment$1 implements View.OnClickListener {
    /**
     * Owning fragment, set once in the constructor and never reassigned here.
     */
    ArtTextFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{499, 500});
    }

    ArtTextFragment$1(ArtTextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public native void onClick(View view);
}
