package com.brirenix.headportrait.image.process.sticker;

import com.ali.fixHelper;
import com.brirenix.headportrait.image.process.bean.SimpleArtText;
import com.brirenix.headportrait.model.provider2.ImageProcessManager;

import java.util.List;

/**
 * Listener handed to ImageProcessManager. It keeps the fragment reachable for as long as the
 * manager holds the listener.
 */
class ArtTextFragmentLoadListener implements ImageProcessManager.TextListener {
    ArtTextFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{12, 13});
    }

    ArtTextFragmentLoadListener(ArtTextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextsLoaded(List<SimpleArtText> textList) {
        ArtTextFragment.getAdapter(fragment).setArtTexts(textList);
    }
}
