/*
 * Animation callback for the colour pie. On each frame it takes the animator's float and uses it
 * as both scales and the alpha of the fragment's container, so the pie grows and fades in
 * together.
 */
package com.brirenix.headportrait.image.process.sticker;

import android.animation.ValueAnimator;

import com.ali.fixHelper;

class ArtTextFragment$4 implements ValueAnimator.AnimatorUpdateListener {
    ArtTextFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{66, 67});
    }

    ArtTextFragment$4(ArtTextFragment fragment) {
        this.fragment = fragment;
    }

    /** The pie grows out of its middle. */
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // setPieVisible's animator runs from 0 to 1, so at a value of 0.5 the pie is half size and
        // half transparent; the cast expects a float animator.
        float fraction = (Float) animation.getAnimatedValue();
        ArtTextFragment.getContainer(fragment).setScaleX(fraction);
        ArtTextFragment.getContainer(fragment).setScaleY(fraction);
        ArtTextFragment.getContainer(fragment).setAlpha(fraction);
    }
}
