package com.brirenix.headportrait.image.process.sticker;

import com.ali.fixHelper;

/**
 * Receives ArtTextAdapter item clicks, with position and text, for the fragment passed in.
 */
class ArtTextFragment$3 implements ArtTextAdapter.OnArtTextClickListener {
    ArtTextFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{32, 33});
    }

    ArtTextFragment$3(ArtTextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public native void onArtTextClick(int position, String text);
}
