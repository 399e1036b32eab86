package com.brirenix.headportrait.image.process.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ali.fixHelper;
import com.brirenix.headportrait.image.process.bean.SimpleArtText;
import com.brirenix.headportrait.image.process.sticker.element.StickerElement;

import java.util.List;

/**
 * editable is a public field, so callers can write it directly as well as through setEditable.
 */
public class StickerView extends View
{
  private List<StickerElement> stickers;
  private Bitmap rotateIcon;
  private Bitmap deleteIcon;
  private Bitmap flipIcon;
  /**
   * Index of the focused sticker, read from outside the class through access$2300.
   */
  private int focusIndex;
  private float sizeRatio;
  private float minScale;
  private float startX;
  private float startY;
  private float moveX;
  private float moveY;
  private float scaleFactor;
  private float oldDistance;
  private float oldAngle;
  private float rotation;
  private OnStickerSelectedListener stickerListener;
  private Context context;
  private float centerX;
  private float centerY;
  private int bkColor;
  private int mode;
  private float initialDistance;
  private float initialAngle;
  private RectF drawBounds;
  public boolean editable;

  static {
    fixHelper.fixfunc(new int[]{4881, 4882, 4883, 4884, 4885, 4886, 4887, 4888, 4889, 4890, 4891, 4892, 4893, 4894,
            4895, 4896, 4897, 4898, 4899, 4900, 4901, 4902, 4903, 4904, 4905});
  }

  static int access$2300(StickerView view) {
    return view.focusIndex;
  }

  public StickerView(Context context) {
    super(context);
  }

  /**
   * Used when the view is inflated from a layout with attributes, so keep this signature.
   */
  public StickerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  private native int findStickerIndex(double x, double y);

  private native int indexOfSticker(StickerElement sticker);

  private native void resetTouch();

  private native void handleDown(MotionEvent event);

  private native boolean containsPoint(double x, double y, StickerElement sticker);

  private native boolean isInsideSticker(float x, float y);

  private native void handleMove(MotionEvent event);

  private native boolean hasFocusSticker();

  private native boolean isInRotateArea(float x, float y);

  private native float calcSpacing(MotionEvent event);

  private native void deselectAll();

  private native boolean isInDeleteArea(float x, float y);

  private native float calcDistance(float x, float y);

  private native float calcAngle(float x, float y);

  private native void setFocusSticker(int index);

  public native void setArtText(int index, SimpleArtText artText);

  public native void setStickerBitmap(Bitmap bitmap);

  /** Draws the picture stickers with their placement (the editor's render uses this too). */
  public void drawStickers(Canvas canvas) {
    if (stickers == null) {
      return;
    }
    for (StickerElement sticker : stickers) {
      if (sticker.bitmap != null) {
        canvas.drawBitmap(sticker.bitmap, sticker.matrix, null);
      }
    }
  }

  /**
   * The parameter is a boxed Boolean, unlike the primitive editable field, so callers can pass
   * null.
   */
  public native void setEditable(Boolean editable);

  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    return super.dispatchTouchEvent(event);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    drawStickers(canvas);
  }

  public native void setStickerBkColor(int color);

  public void setStickerListener(OnStickerSelectedListener listener) {
    stickerListener = listener;
  }

  /**
   * Reports the selected sticker as an int index, not as a StickerElement reference.
   */
  public static abstract interface OnStickerSelectedListener
  {
    public abstract void onStickerSelected(int index);
  }
}
