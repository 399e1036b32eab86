package com.brirenix.headportrait.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ali.fixHelper;

/**
 * Frame that shows a bitmap in an ImageView with a CropOverlay drawn on top of it.
 */
public class CropImageView extends FrameLayout {
    private CropOverlay cropListener;
    private ImageView imageView;
    private Bitmap bitmap;
    private Drawable cropDrawable;
    /**
     * The scale factors are doubles so that values below 1 are not truncated to 0, as an int would
     * be.
     */
    private double scaleX;
    private double scaleY;
    private int imageWidth;
    private int imageHeight;
    private int viewHeight;
    private int viewWidth;
    private int scaledWidth;
    private int scaledHeight;
    private int cropWidth;
    private int cropHeight;
    private int paddingLeft;
    private int paddingTop;
    private int offsetX;
    private int offsetY;

    static {
        // Native method bodies are supplied through fixHelper
        fixHelper.fixfunc(new int[]{12207, 12208, 12209, 12210, 12211, 12212, 12213, 12214});
    }

    /**
     * 覆盖在图片上的选区
     */
    class CropOverlay extends View {
        private Paint paint;
        private int left;
        private int top;
        private int right;
        private int bottom;

        private int strokeWidth;

        private int minWidth;
        private int minHeight;

        /**
         * This duplicates the implicit CropImageView.this reference that a non-static inner class
         * already carries.
         */
        CropImageView owner;

        private int overlayWidth;
        private int overlayHeight;

        static {
            // Native method bodies are supplied through fixHelper
            fixHelper.fixfunc(new int[]{4072, 4073, 4074, 4075, 4076, 4077, 4078, 4079, 4080, 4081, 4082});
        }

        /**
         * Only a Context constructor exists, so the overlay can be created in code but not
         * inflated from layout XML.
         */
        public CropOverlay(Context context) {
            super(context);
        }

        private native void a(int imgWidth, int imgHeight, int cropWidth, int cropHeight);
        public native int a();
        public native int a(int w, int h);

        // 触摸属性
        private int touchX;
        private int touchY;
        private int touchMode;

        private int lastX;
        private int lastY;

        public native void a(Canvas canvas);

        public native int b();

        public native int c();

        public native int d();

        @Override
        protected native void onDraw(Canvas canvas);

        @Override
        public native boolean onTouchEvent(MotionEvent event);

        public native void e();

    }

    /**
     * Three constructors cover creation in code, inflation from layout XML, and inflation with a
     * default style. Layout XML needs the two-argument one.
     */
    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private native void a();

    private native void b();

    public native void a(Bitmap bitmap, int width, int height);

    public native Bitmap getCropImage();

    @Override
    protected native void onSizeChanged(int w, int h, int oldw, int oldh);
}
