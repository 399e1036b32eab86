/*
 * Draws a horizontal green bar whose width is progress/max of the view's width. onSizeChanged
 * caches the size that onDraw scales by, and every setProgress() call triggers a redraw.
 */
package com.ralmeza.common.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ali.fixHelper;

public class WebProgressView extends View {

    private Paint paint;
    private int max, progress;
    private int width, height;

    static {
        fixHelper.fixfunc(new int[]{220, 221, 222, 223, 224, 225, 226});
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(Color.GREEN);
        paint.setStrokeWidth(10); // 设置线宽
        paint.setStrokeJoin(Paint.Join.ROUND); // 设置Paint 外观
        // With the stroke style, drawRect outlines the rectangle with a 10px line instead of
        // filling it.
        paint.setStyle(Paint.Style.STROKE); // 设置为空心
    }

    public WebProgressView(Context context) {
        super(context);
        initPaint();
    }
    public WebProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }
    public WebProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }


    public void setProgress(int progress, int max) {
        this.max = max;
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = getWidth();
        this.height = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //创建一个矩形
        if (progress > max) {
            progress = max;
        }
        // Nothing is drawn when max is 0 or less, when progress is negative, or once progress
        // reaches max. For example, 30 of 100 on a 720px view draws a bar 216px wide, because the
        // width is multiplied before the integer division.
        if (progress >= 0 && max > 0 && !(progress > 0 && max > 0 && progress == max)) {
            RectF oval = new RectF(0, 0, width * progress / max, height);// 设置个新的长方形
            canvas.drawRect(oval, paint);
        }
    }
}
