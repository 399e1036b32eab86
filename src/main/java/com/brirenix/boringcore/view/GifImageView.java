package com.brirenix.boringcore.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.ImageView;

import com.ali.fixHelper;

public class GifImageView extends ImageView {

    private Paint paint;
    private boolean gif;

    static {
        fixHelper.fixfunc(new int[]{7658, 7659, 7660});
    }

    public GifImageView(Context context) {
        super(context);
        paint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
    }

    public void setGif(boolean gif) {
        this.gif = gif;
    }
}
