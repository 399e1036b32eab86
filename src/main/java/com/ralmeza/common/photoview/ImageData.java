package com.ralmeza.common.photoview;

import android.graphics.RectF;

/**
 * Where the image of a PhotoImageView is shown, and at what scale.
 */
public class ImageData {
    public final RectF displayRect = new RectF();
    public float scale = 1f;
}
