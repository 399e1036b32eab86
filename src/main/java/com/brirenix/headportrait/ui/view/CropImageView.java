package com.brirenix.headportrait.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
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
    private CropOverlay cropOverlay;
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
            owner = CropImageView.this;
        }

        /** Touch modes: nothing, moving the box, or resizing it by one of its corners. */
        static final int TOUCH_NONE = 0;
        static final int TOUCH_MOVE = 1;
        static final int TOUCH_TOP_LEFT = 2;
        static final int TOUCH_TOP_RIGHT = 3;
        static final int TOUCH_BOTTOM_LEFT = 4;
        static final int TOUCH_BOTTOM_RIGHT = 5;

        /**
         * Puts the largest box of the output's shape (cropWidth:cropHeight) that fits in the shown
         * picture, at four fifths of that size, in the middle of the picture.
         */
        private void placeBox(int imgWidth, int imgHeight, int cropWidth, int cropHeight) {
            overlayWidth = getWidth();
            overlayHeight = getHeight();
            double aspect = cropWidth / (double) cropHeight;
            int boxWidth = (int) Math.min(imgWidth, imgHeight * aspect);
            int boxHeight = (int) Math.round(boxWidth / aspect);
            float density = getResources().getDisplayMetrics().density;
            int side = (int) (40 * density);
            minWidth = Math.min(boxWidth, aspect >= 1 ? (int) Math.round(side * aspect) : side);
            minHeight = Math.min(boxHeight, (int) Math.round(minWidth / aspect));
            strokeWidth = Math.max(1, (int) (2 * density));
            int w = Math.max(minWidth, boxWidth * 4 / 5);
            int h = Math.max(minHeight, (int) Math.round(w / aspect));
            left = owner.offsetX + (imgWidth - w) / 2;
            top = owner.offsetY + (imgHeight - h) / 2;
            right = left + w;
            bottom = top + h;
            invalidate();
        }

        /** The box's left edge, in this view. */
        public int getBoxLeft() {
            return left;
        }

        /** Which part of the box the point (w, h) touches: a corner, the inside, or nothing. */
        public int hitTest(int w, int h) {
            int slop = (int) (24 * getResources().getDisplayMetrics().density);
            boolean nearLeft = Math.abs(w - left) <= slop;
            boolean nearRight = Math.abs(w - right) <= slop;
            boolean nearTop = Math.abs(h - top) <= slop;
            boolean nearBottom = Math.abs(h - bottom) <= slop;
            if (nearTop && nearLeft) {
                return TOUCH_TOP_LEFT;
            } else if (nearTop && nearRight) {
                return TOUCH_TOP_RIGHT;
            } else if (nearBottom && nearLeft) {
                return TOUCH_BOTTOM_LEFT;
            } else if (nearBottom && nearRight) {
                return TOUCH_BOTTOM_RIGHT;
            } else if (w > left && w < right && h > top && h < bottom) {
                return TOUCH_MOVE;
            }
            return TOUCH_NONE;
        }

        // 触摸属性
        private int touchX;
        private int touchY;
        private int touchMode;

        private int lastX;
        private int lastY;

        /** Dims the picture outside the box and draws the box with its corners. */
        public void drawBox(Canvas canvas) {
            if (paint == null) {
                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            }
            if (right <= left) {
                return;
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0x99000000);
            int w = getWidth();
            int h = getHeight();
            canvas.drawRect(0, 0, w, top, paint);
            canvas.drawRect(0, bottom, w, h, paint);
            canvas.drawRect(0, top, left, bottom, paint);
            canvas.drawRect(right, top, w, bottom, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(0xFFFFFFFF);
            canvas.drawRect(left, top, right, bottom, paint);
            paint.setStyle(Paint.Style.FILL);
            int corner = strokeWidth * 4;
            int[][] corners = {{left, top}, {right, top}, {left, bottom}, {right, bottom}};
            for (int[] c : corners) {
                canvas.drawRect(c[0] - corner, c[1] - corner, c[0] + corner, c[1] + corner, paint);
            }
        }

        /** The box's top edge, in this view. */
        public int getBoxTop() {
            return top;
        }

        /** The box's width. */
        public int getBoxWidth() {
            return right - left;
        }

        /** The box's height. */
        public int getBoxHeight() {
            return bottom - top;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            drawBox(canvas);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    touchX = x;
                    touchY = y;
                    lastX = x;
                    lastY = y;
                    touchMode = hitTest(x, y);
                    return touchMode != TOUCH_NONE;
                case MotionEvent.ACTION_MOVE:
                    if (touchMode == TOUCH_MOVE) {
                        int dx = x - lastX;
                        int dy = y - lastY;
                        left += dx;
                        right += dx;
                        top += dy;
                        bottom += dy;
                        keepInside();
                    } else if (touchMode != TOUCH_NONE) {
                        resize(x, y);
                    }
                    lastX = x;
                    lastY = y;
                    invalidate();
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    touchMode = TOUCH_NONE;
                    return true;
                default:
                    return true;
            }
        }

        /**
         * Resizes the box by the touched corner to the point (x, y): the opposite corner stays,
         * the shape stays that of the output, and the box stays within the picture and at least
         * its smallest size.
         */
        private void resize(int x, int y) {
            boolean fromLeft = touchMode == TOUCH_TOP_LEFT || touchMode == TOUCH_BOTTOM_LEFT;
            boolean fromTop = touchMode == TOUCH_TOP_LEFT || touchMode == TOUCH_TOP_RIGHT;
            int anchorX = fromLeft ? right : left;
            int anchorY = fromTop ? bottom : top;
            double aspect = owner.cropWidth > 0 && owner.cropHeight > 0
                    ? owner.cropWidth / (double) owner.cropHeight : 1.0;
            int roomX = fromLeft ? anchorX - owner.offsetX : owner.offsetX + owner.scaledWidth - anchorX;
            int roomY = fromTop ? anchorY - owner.offsetY : owner.offsetY + owner.scaledHeight - anchorY;
            // how far the finger is from the opposite corner, outwards (negative once past it)
            int outX = fromLeft ? anchorX - x : x - anchorX;
            int outY = fromTop ? anchorY - y : y - anchorY;
            double wanted = Math.max(outX, outY * aspect);
            int w = (int) Math.max(minWidth, Math.min(wanted, Math.min(roomX, roomY * aspect)));
            int h = Math.max(minHeight, (int) Math.round(w / aspect));
            left = fromLeft ? anchorX - w : anchorX;
            right = left + w;
            top = fromTop ? anchorY - h : anchorY;
            bottom = top + h;
            keepInside();
        }

        /** Keeps the box within the shown picture, moving it back inside where it went out. */
        public void keepInside() {
            int minX = owner.offsetX;
            int minY = owner.offsetY;
            int maxX = owner.offsetX + owner.scaledWidth;
            int maxY = owner.offsetY + owner.scaledHeight;
            int w = Math.min(right - left, maxX - minX);
            int h = Math.min(bottom - top, maxY - minY);
            left = Math.max(minX, Math.min(left, maxX - w));
            top = Math.max(minY, Math.min(top, maxY - h));
            right = left + w;
            bottom = top + h;
        }

    }

    /**
     * Three constructors cover creation in code, inflation from layout XML, and inflation with a
     * default style. Layout XML needs the two-argument one.
     */
    public CropImageView(Context context) {
        super(context);
        init();
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /** Puts the picture and the box over it into this frame, with a margin to grab the corners by. */
    private void init() {
        imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        cropOverlay = new CropOverlay(getContext());
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(cropOverlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        paddingLeft = paddingTop = (int) (16 * getResources().getDisplayMetrics().density);
    }

    /** Fits the picture in the frame, centred within the margin, and puts the box on it. */
    private void fitPicture() {
        if (bitmap == null || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        double scale = Math.min((viewWidth - 2 * paddingLeft) / (double) imageWidth,
                (viewHeight - 2 * paddingTop) / (double) imageHeight);
        scaledWidth = Math.max(1, (int) Math.round(imageWidth * scale));
        scaledHeight = Math.max(1, (int) Math.round(imageHeight * scale));
        scaleX = scaledWidth / (double) imageWidth;
        scaleY = scaledHeight / (double) imageHeight;
        offsetX = (viewWidth - scaledWidth) / 2;
        offsetY = (viewHeight - scaledHeight) / 2;
        Matrix matrix = new Matrix();
        matrix.setScale((float) scaleX, (float) scaleY);
        matrix.postTranslate(offsetX, offsetY);
        imageView.setImageMatrix(matrix);
        cropOverlay.placeBox(scaledWidth, scaledHeight, cropWidth > 0 ? cropWidth : 1, cropHeight > 0 ? cropHeight : 1);
    }

    /** Shows the picture; the crop gives a picture of width x height (the box keeps that shape). */
    public void setImage(Bitmap bitmap, int width, int height) {
        this.bitmap = bitmap;
        imageWidth = bitmap.getWidth();
        imageHeight = bitmap.getHeight();
        cropWidth = width;
        cropHeight = height;
        imageView.setImageBitmap(bitmap);
        fitPicture();
    }

    /**
     * The part of the picture under the box, at the output size (at its own size when no output
     * size was given); null before a picture is shown.
     */
    public Bitmap getCropImage() {
        if (bitmap == null || scaledWidth == 0) {
            return null;
        }
        int x = (int) Math.round((cropOverlay.getBoxLeft() - offsetX) / scaleX);
        int y = (int) Math.round((cropOverlay.getBoxTop() - offsetY) / scaleY);
        x = Math.max(0, Math.min(x, imageWidth - 1));
        y = Math.max(0, Math.min(y, imageHeight - 1));
        int w = Math.max(1, Math.min((int) Math.round(cropOverlay.getBoxWidth() / scaleX), imageWidth - x));
        int h = Math.max(1, Math.min((int) Math.round(cropOverlay.getBoxHeight() / scaleY), imageHeight - y));
        Bitmap crop = Bitmap.createBitmap(bitmap, x, y, w, h);
        if (cropWidth > 0 && cropHeight > 0 && (w != cropWidth || h != cropHeight)) {
            crop = Bitmap.createScaledBitmap(crop, cropWidth, cropHeight, true);
        }
        return crop;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        fitPicture();
    }
}
