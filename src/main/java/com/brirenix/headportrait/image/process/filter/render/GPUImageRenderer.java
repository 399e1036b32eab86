package com.brirenix.headportrait.image.process.filter.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;

import com.brirenix.headportrait.image.process.filter.tool.FilterTool;

/**
 * Draws the filtered picture on a GPUImageView. There is no GL here: the picture is drawn through
 * Android's Canvas with the FilterTool's colour matrix as the paint's colour filter.
 */
public class GPUImageRenderer {
    private Bitmap image;
    private FilterTool filterTool;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public Bitmap getImage() {
        return image;
    }

    public void setFilterTool(FilterTool filterTool) {
        this.filterTool = filterTool;
    }

    /** Draws the picture, filtered, into dst; nothing before a picture is set. */
    public void draw(Canvas canvas, RectF dst) {
        if (image == null) {
            return;
        }
        ColorMatrix matrix = filterTool == null ? null : filterTool.getColorMatrix();
        paint.setColorFilter(matrix == null ? null : new ColorMatrixColorFilter(matrix));
        canvas.drawBitmap(image, null, dst, paint);
    }

    /** The filtered picture at its own size; null before a picture is set. */
    public Bitmap render() {
        if (image == null) {
            return null;
        }
        Bitmap out = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(out), new RectF(0, 0, image.getWidth(), image.getHeight()));
        return out;
    }
}
