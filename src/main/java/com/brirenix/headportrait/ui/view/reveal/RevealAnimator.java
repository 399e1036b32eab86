package com.brirenix.headportrait.ui.view.reveal;

/**
 * Circular reveal and hide of the editor's overlay.
 */
public class RevealAnimator {

    /**
     * Told when a reveal or a hide starts and ends.
     */
    public interface RevealListener {
        void onRevealStart();

        void onRevealEnd();

        void onHideStart();

        void onHideEnd();
    }
}
