package com.brirenix.headportrait.image.process.sticker.element;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * One sticker placed on the StickerView: a bitmap or an art text, with its placement.
 */
public class StickerElement {
    public Bitmap bitmap;
    public String text;
    public int color;
    public Matrix matrix = new Matrix();
    public float scale = 1f;
    public float rotation;
    public boolean flipped;
    public boolean focused;
    public RectF bounds = new RectF();
}
