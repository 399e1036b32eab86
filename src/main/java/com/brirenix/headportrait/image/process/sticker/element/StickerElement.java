package com.brirenix.headportrait.image.process.sticker.element;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * One sticker placed on the StickerView: a bitmap or an art text, with its placement. bounds is
 * the sticker's own rectangle (the bitmap's, or the text's with a margin); matrix places it on the
 * view (move, scale and rotation); scale and rotation are the totals applied since it was placed.
 * A flip mirrors it about its own middle when it is drawn.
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
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    /** A picture sticker, its middle at the origin. */
    public StickerElement(Bitmap bitmap) {
        this.bitmap = bitmap;
        bounds.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.setTranslate(-bounds.centerX(), -bounds.centerY());
    }

    /** A text sticker in the given colour and size, its middle at the origin. */
    public StickerElement(String text, int color, float textSize) {
        this.color = color;
        paint.setTextSize(textSize);
        setText(text);
    }

    /** Changes the text; the sticker keeps its middle where it is. */
    public void setText(String text) {
        float[] before = getCenter();
        this.text = text;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float margin = paint.getTextSize() / 4;
        bounds.set(0, 0, paint.measureText(text) + 2 * margin, metrics.descent - metrics.ascent + 2 * margin);
        float[] after = getCenter();
        matrix.postTranslate(before[0] - after[0], before[1] - after[1]);
    }

    /** The sticker's middle on the view. */
    public float[] getCenter() {
        float[] center = {bounds.centerX(), bounds.centerY()};
        matrix.mapPoints(center);
        return center;
    }

    /** The corners on the view: top-left, top-right, bottom-right, bottom-left, as x, y pairs. */
    public float[] getCorners() {
        float[] corners = {bounds.left, bounds.top, bounds.right, bounds.top, bounds.right, bounds.bottom,
                bounds.left, bounds.bottom};
        matrix.mapPoints(corners);
        return corners;
    }

    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        if (flipped) {
            canvas.scale(-1, 1, bounds.centerX(), bounds.centerY());
        }
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, paint);
        } else {
            paint.setColor(color);
            float margin = paint.getTextSize() / 4;
            canvas.drawText(text, margin, margin - paint.getFontMetrics().ascent, paint);
        }
        canvas.restore();
    }
}
