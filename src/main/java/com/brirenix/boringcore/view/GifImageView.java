/*
 * Draws the mark after super.onDraw, so it lies on top of the picture. The box is the text's
 * measured width and its text size, each plus 8px, which leaves 4px of padding on every side.
 * setGif does not call invalidate, so a change shows only at the view's next draw.
 */
package com.brirenix.boringcore.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.ImageView;

import com.ali.fixHelper;
import com.brirenix.boringcore.util.DisplayUtils;

/**
 * A feed picture; a GIF's still shows a "GIF" mark in its lower right corner.
 */
public class GifImageView extends ImageView {
    /**
     * An ARGB color: black at 0xCC alpha, about 80% opaque.
     */
    private static final int MARK_COLOR = 0xCC000000;

    private Paint paint;
    private boolean gif;

    static {
        fixHelper.fixfunc(new int[]{7658, 7659, 7660});
    }

    public GifImageView(Context context) {
        super(context);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The text size is converted from 10dp to pixels, so the mark keeps the same physical size
        // across screen densities.
        paint.setTextSize(DisplayUtils.dpToPx(10, context.getResources()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (gif) {
            // For example, text 30px wide at size 28px gives a 38x36 box in the corner. The
            // baseline sits 4px above the bottom, raised by the font's descent so that no glyph
            // falls below the padding.
            float width = paint.measureText("GIF") + 8;
            float height = paint.getTextSize() + 8;
            paint.setColor(MARK_COLOR);
            canvas.drawRect(getWidth() - width, getHeight() - height, getWidth(), getHeight(), paint);
            paint.setColor(Color.WHITE);
            canvas.drawText("GIF", getWidth() - width + 4, getHeight() - 4 - paint.descent(), paint);
        }
    }

    public void setGif(boolean gif) {
        this.gif = gif;
    }
}
