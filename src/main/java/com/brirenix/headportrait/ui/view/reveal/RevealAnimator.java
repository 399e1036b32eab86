package com.brirenix.headportrait.ui.view.reveal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewAnimationUtils;

/**
 * Circular reveal and hide of the editor's overlay, from and to a point of the view.
 */
public class RevealAnimator {

    public static final long DURATION = 300;

    /**
     * Told when a reveal or a hide starts and ends.
     */
    public interface RevealListener {
        void onRevealStart();

        void onRevealEnd();

        void onHideStart();

        void onHideEnd();
    }

    /** Shows the view in a circle that grows from (x, y) until it covers the view. */
    public static void reveal(final View view, int x, int y, final RevealListener listener) {
        view.setVisibility(View.VISIBLE);
        Animator animator = ViewAnimationUtils.createCircularReveal(view, x, y, 0, radius(view, x, y));
        animator.setDuration(DURATION);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.onRevealStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onRevealEnd();
            }
        });
        animator.start();
    }

    /** Hides the view in a circle that shrinks to (x, y); the view is gone at the end. */
    public static void hide(final View view, int x, int y, final RevealListener listener) {
        Animator animator = ViewAnimationUtils.createCircularReveal(view, x, y, radius(view, x, y), 0);
        animator.setDuration(DURATION);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.onHideStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                listener.onHideEnd();
            }
        });
        animator.start();
    }

    /** The distance from (x, y) to the view's farthest corner. */
    private static float radius(View view, int x, int y) {
        float dx = Math.max(x, view.getWidth() - x);
        float dy = Math.max(y, view.getHeight() - y);
        return (float) Math.hypot(dx, dy);
    }
}
