/*
 * Gets and sets a view's x and y through one of two paths chosen on each call by
 * ViewTransformAnimation.legacy. On legacy platforms the value goes to the per-view animation from
 * ViewTransformAnimation.getFor. Otherwise DirectViewPosition uses View.getX, View.setX and their
 * y counterparts, which the platform provides only from API level 11.
 */
package com.peldanex.view;

import android.view.View;

import com.peldanex.view.legacy.ViewTransformAnimation;

/**
 * Uniform animation APIs for view position
 */
public final class ViewPosition {

    /**
     * getFor may build a new animation, so even reading a position can create and cache one for
     * the view.
     */
    public static float getX(View view) {
        if (ViewTransformAnimation.legacy) {
            return ViewTransformAnimation.getFor(view).getX();
        } else {
            return DirectViewPosition.getX(view);
        }
    }

    public static void setX(View view, float value) {
        if (ViewTransformAnimation.legacy) {
            ViewTransformAnimation.getFor(view).setX(value);
        } else {
            DirectViewPosition.setX(view, value);
        }
    }

    public static float getY(View view) {
        if (ViewTransformAnimation.legacy) {
            return ViewTransformAnimation.getFor(view).getY();
        } else {
            return DirectViewPosition.getY(view);
        }
    }

    public static void setY(View view, float value) {
        if (ViewTransformAnimation.legacy) {
            ViewTransformAnimation.getFor(view).setY(value);
        } else {
            DirectViewPosition.setY(view, value);
        }
    }

    /**
     * Reads and writes the position directly on the view when the platform
     * is not in legacy mode.
     */
    private static final class DirectViewPosition {
        static float getX(View view) {
            return view.getX();
        }

        static void setX(View view, float value) {
            view.setX(value);
        }

        static float getY(View view) {
            return view.getY();
        }

        static void setY(View view, float value) {
            view.setY(value);
        }
    }

}
