/*
 * Turns a tap in the art-text list into an EventBus event of type TYPE_ART_TEXT that carries the
 * tapped position and its text, for the image editor to place that text.
 */
package com.brirenix.headportrait.image.process.sticker;

import com.ali.fixHelper;
import com.brirenix.headportrait.bus.events.BusEventEditImageOperation;

import de.greenrobot.event.EventBus;

class ArtTextFragment$3 implements ArtTextAdapter.OnArtTextClickListener {
    ArtTextFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{32, 33});
    }

    ArtTextFragment$3(ArtTextFragment fragment) {
        this.fragment = fragment;
    }

    /** The text goes on the picture. */
    @Override
    public void onArtTextClick(int position, String text) {
        EventBus.getDefault().post(new BusEventEditImageOperation(BusEventEditImageOperation.TYPE_ART_TEXT, position, text));
    }
}
