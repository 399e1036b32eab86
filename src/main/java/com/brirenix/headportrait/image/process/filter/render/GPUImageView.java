package com.brirenix.headportrait.image.process.filter.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The editor's filter preview surface: shows its renderer's picture, filtered, fitted and centred.
 * GL does not run here, so this is a plain View that draws through the renderer's Canvas path.
 */
public class GPUImageView extends View {
    private GPUImageRenderer renderer;
    private final RectF imageRect = new RectF();

    public GPUImageView(Context context) {
        super(context);
    }

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRenderer(GPUImageRenderer renderer) {
        this.renderer = renderer;
        requestRender();
    }

    /** Draws the picture again, after the picture or the filter changed. */
    public void requestRender() {
        invalidate();
    }

    /** Where the picture shows in this view (empty before a picture is set). */
    public RectF getImageRect() {
        Bitmap image = renderer == null ? null : renderer.getImage();
        if (image == null || getWidth() == 0 || getHeight() == 0) {
            imageRect.setEmpty();
            return imageRect;
        }
        float scale = Math.min(getWidth() / (float) image.getWidth(), getHeight() / (float) image.getHeight());
        float w = image.getWidth() * scale;
        float h = image.getHeight() * scale;
        imageRect.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        return imageRect;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (renderer != null) {
            renderer.draw(canvas, getImageRect());
        }
    }
}
