package com.brirenix.headportrait.image.process.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ali.fixHelper;
import com.brirenix.headportrait.R;
import com.brirenix.headportrait.bus.events.BusEventShowColorPie;
import com.brirenix.headportrait.image.process.bean.SimpleArtText;
import com.brirenix.headportrait.image.process.sticker.element.StickerElement;
import com.brirenix.headportrait.ui.signature.SignatureDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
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
   * Index of the focused sticker, read from outside the class through getFocusIndex.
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

  /** What the touch in progress does: nothing, move, pinch (two fingers), turn and size (the rotate icon), or nothing more (its press did it). */
  private static final int MODE_NONE = 0;
  private static final int MODE_DRAG = 1;
  private static final int MODE_ZOOM = 2;
  private static final int MODE_ROTATE = 3;
  private static final int MODE_DONE = 4;
  /** A press and release closer than this (in dp) is a tap. */
  private static final float TAP_SLOP = 8f;
  /** Size of a new text, in dp. */
  private static final float TEXT_SIZE = 28f;
  /** The press was on the sticker already chosen: a tap on a text then edits it. */
  private boolean tapEdits;
  private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  static {
    fixHelper.fixfunc(new int[]{4881, 4882, 4883, 4884, 4885, 4886, 4887, 4888, 4889, 4890, 4891, 4892, 4893, 4894,
            4895, 4896, 4897, 4898, 4899, 4900, 4901, 4902, 4903, 4904, 4905});
  }

  static int getFocusIndex(StickerView view) {
    return view.focusIndex;
  }

  public StickerView(Context context) {
    super(context);
    init(context);
  }

  /**
   * Used when the view is inflated from a layout with attributes, so keep this signature.
   */
  public StickerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  /** A new picture sticker is sizeRatio of the view; pinching stops at minScale of its placed size. */
  private void init(Context context) {
    this.context = context;
    stickers = new ArrayList<StickerElement>();
    focusIndex = -1;
    sizeRatio = 0.35f;
    minScale = 0.3f;
    bkColor = Color.BLACK;
    rotateIcon = BitmapFactory.decodeResource(getResources(), R.drawable.sticker_rotate);
    deleteIcon = BitmapFactory.decodeResource(getResources(), R.drawable.sticker_delete);
    flipIcon = BitmapFactory.decodeResource(getResources(), R.drawable.sticker_flip);
    framePaint.setColor(Color.WHITE);
    framePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
  }

  /** The topmost sticker under the point, or -1. */
  private int findStickerIndex(double x, double y) {
    for (int i = stickers.size() - 1; i >= 0; i--) {
      if (containsPoint(x, y, stickers.get(i))) {
        return i;
      }
    }
    return -1;
  }

  private native int indexOfSticker(StickerElement sticker);

  private void resetTouch() {
    mode = MODE_NONE;
    tapEdits = false;
  }

  /**
   * A press: on an icon of the chosen sticker it deletes, flips, or starts turning and sizing it;
   * on a sticker it chooses that one and starts moving it; elsewhere it lets go of the chosen one.
   */
  private void handleDown(MotionEvent event) {
    float x = event.getX();
    float y = event.getY();
    startX = moveX = x;
    startY = moveY = y;
    resetTouch();
    if (isInDeleteArea(x, y)) {
      stickers.remove(focusIndex);
      deselectAll();
      mode = MODE_DONE;
    } else if (isOnCorner(x, y, 1)) {
      stickers.get(focusIndex).flipped = !stickers.get(focusIndex).flipped;
      invalidate();
      mode = MODE_DONE;
    } else if (isInRotateArea(x, y)) {
      float[] center = stickers.get(focusIndex).getCenter();
      centerX = center[0];
      centerY = center[1];
      initialDistance = calcDistance(x, y);
      initialAngle = calcAngle(x, y);
      mode = MODE_ROTATE;
    } else if (isInsideSticker(x, y)) {
      tapEdits = true;
      mode = MODE_DRAG;
    } else if (findStickerIndex(x, y) >= 0) {
      setFocusSticker(findStickerIndex(x, y));
      mode = MODE_DRAG;
    } else if (hasFocusSticker()) {
      deselectAll();
      mode = MODE_DONE;
    }
  }

  private boolean containsPoint(double x, double y, StickerElement sticker) {
    Matrix inverse = new Matrix();
    float[] point = {(float) x, (float) y};
    sticker.matrix.invert(inverse);
    inverse.mapPoints(point);
    return sticker.bounds.contains(point[0], point[1]);
  }

  /** Whether the point is on the chosen sticker. */
  private boolean isInsideSticker(float x, float y) {
    return hasFocusSticker() && containsPoint(x, y, stickers.get(focusIndex));
  }

  private void handleMove(MotionEvent event) {
    if (!hasFocusSticker()) {
      return;
    }
    StickerElement sticker = stickers.get(focusIndex);
    float x = event.getX();
    float y = event.getY();
    if (mode == MODE_DRAG) {
      sticker.matrix.postTranslate(x - moveX, y - moveY);
    } else if (mode == MODE_ROTATE && initialDistance > 0) {
      float distance = calcDistance(x, y);
      float angle = calcAngle(x, y);
      transform(sticker, distance / initialDistance, angle - initialAngle);
      initialDistance = distance;
      initialAngle = angle;
    } else if (mode == MODE_ZOOM && event.getPointerCount() >= 2 && oldDistance > 0) {
      float spacing = calcSpacing(event);
      float angle = fingerAngle(event);
      transform(sticker, spacing / oldDistance, angle - oldAngle);
      oldDistance = spacing;
      oldAngle = angle;
    }
    moveX = x;
    moveY = y;
    invalidate();
  }

  /** Sizes by factor (never under minScale of the placed size) and turns by degrees, about centerX, centerY. */
  private void transform(StickerElement sticker, float factor, float degrees) {
    float allowed = Math.max(factor, minScale / sticker.scale);
    sticker.scale *= allowed;
    sticker.rotation = (sticker.rotation + degrees) % 360;
    sticker.matrix.postScale(allowed, allowed, centerX, centerY);
    sticker.matrix.postRotate(degrees, centerX, centerY);
  }

  private boolean hasFocusSticker() {
    return focusIndex >= 0 && focusIndex < stickers.size();
  }

  /** The rotate icon, at the chosen sticker's bottom-right corner. */
  private boolean isInRotateArea(float x, float y) {
    return isOnCorner(x, y, 2);
  }

  /** Whether the point is on the icon at corner (0 top-left: delete, 1 top-right: flip, 2 bottom-right: rotate) of the chosen sticker. */
  private boolean isOnCorner(float x, float y, int corner) {
    if (!hasFocusSticker()) {
      return false;
    }
    float[] corners = stickers.get(focusIndex).getCorners();
    return Math.hypot(x - corners[2 * corner], y - corners[2 * corner + 1]) <= rotateIcon.getWidth() * 0.75f;
  }

  /** The distance between the first two fingers. */
  private float calcSpacing(MotionEvent event) {
    return (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
  }

  /** The direction from the first finger to the second, in degrees. */
  private float fingerAngle(MotionEvent event) {
    return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
  }

  /** No sticker chosen: the editor hears -1 and the colour pie closes. */
  private void deselectAll() {
    for (StickerElement sticker : stickers) {
      sticker.focused = false;
    }
    focusIndex = -1;
    if (stickerListener != null) {
      stickerListener.onStickerSelected(-1);
    }
    EventBus.getDefault().post(new BusEventShowColorPie(BusEventShowColorPie.NO_COLOR));
    invalidate();
  }

  /** The delete icon, at the chosen sticker's top-left corner. */
  private boolean isInDeleteArea(float x, float y) {
    return isOnCorner(x, y, 0);
  }

  /** The distance from the middle of the sticker being turned. */
  private float calcDistance(float x, float y) {
    return (float) Math.hypot(x - centerX, y - centerY);
  }

  /** The direction from the middle of the sticker being turned, in degrees. */
  private float calcAngle(float x, float y) {
    return (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX));
  }

  /** Chooses a sticker: the editor hears its index, and a text opens the colour pie with its colour. */
  private void setFocusSticker(int index) {
    for (StickerElement sticker : stickers) {
      sticker.focused = false;
    }
    focusIndex = index;
    StickerElement sticker = stickers.get(index);
    sticker.focused = true;
    if (stickerListener != null) {
      stickerListener.onStickerSelected(index);
    }
    EventBus.getDefault().post(new BusEventShowColorPie(sticker.text != null ? sticker.color : BusEventShowColorPie.NO_COLOR));
    invalidate();
  }

  /** Whether the sticker at index is a text. */
  public boolean isArtText(int index) {
    return index >= 0 && index < stickers.size() && stickers.get(index).text != null;
  }

  /** Puts the art text (number index of the list) in the middle, in the text colour, and chooses it. */
  public void setArtText(int index, SimpleArtText artText) {
    place(new StickerElement(artText.getText(), bkColor, TEXT_SIZE * getResources().getDisplayMetrics().density), 1f);
  }

  /** Puts a picture sticker in the middle, sizeRatio of the view wide, and chooses it. */
  public void setStickerBitmap(Bitmap bitmap) {
    float size = sizeRatio * Math.min(getWidth(), getHeight());
    place(new StickerElement(bitmap), size > 0 ? size / Math.max(bitmap.getWidth(), bitmap.getHeight()) : 1f);
  }

  private void place(StickerElement sticker, float scale) {
    sticker.matrix.postScale(scale, scale);
    sticker.matrix.postTranslate(getWidth() / 2f, getHeight() / 2f);
    stickers.add(sticker);
    setFocusSticker(stickers.size() - 1);
  }

  /** Draws the stickers, pictures and texts, with their placement (the editor's render uses this too). */
  public void drawStickers(Canvas canvas) {
    for (StickerElement sticker : stickers) {
      sticker.draw(canvas);
    }
  }

  /**
   * The parameter is a boxed Boolean, unlike the primitive editable field, so callers can pass
   * null.
   */
  public native void setEditable(Boolean editable);

  /**
   * Touches for the stickers; a press that finds nothing to do is not taken, so it reaches the
   * picture under this view. A tap on the chosen text opens the text dialog.
   */
  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        handleDown(event);
        return mode != MODE_NONE;
      case MotionEvent.ACTION_POINTER_DOWN:
        if (hasFocusSticker() && event.getPointerCount() == 2) {
          float[] center = stickers.get(focusIndex).getCenter();
          centerX = center[0];
          centerY = center[1];
          oldDistance = calcSpacing(event);
          oldAngle = fingerAngle(event);
          mode = MODE_ZOOM;
        }
        return true;
      case MotionEvent.ACTION_MOVE:
        handleMove(event);
        return true;
      case MotionEvent.ACTION_POINTER_UP:
        mode = MODE_DONE;
        return true;
      case MotionEvent.ACTION_UP:
        if (mode == MODE_DRAG && tapEdits && stickers.get(focusIndex).text != null
            && Math.hypot(event.getX() - startX, event.getY() - startY) < TAP_SLOP * getResources().getDisplayMetrics().density) {
          StickerElement sticker = stickers.get(focusIndex);
          SignatureDialog.create(context, sticker.color, sticker.text, new StickerViewSignatureListener(this, sticker), true).show();
        }
        resetTouch();
        return true;
      default:
        resetTouch();
        return true;
    }
  }

  /** The stickers, and around the chosen one its frame with the delete, flip and rotate icons. */
  @Override
  protected void onDraw(Canvas canvas) {
    drawStickers(canvas);
    if (!hasFocusSticker()) {
      return;
    }
    float[] corners = stickers.get(focusIndex).getCorners();
    for (int i = 0; i < 8; i += 2) {
      canvas.drawLine(corners[i], corners[i + 1], corners[(i + 2) % 8], corners[(i + 3) % 8], framePaint);
    }
    canvas.drawBitmap(deleteIcon, corners[0] - deleteIcon.getWidth() / 2f, corners[1] - deleteIcon.getHeight() / 2f, null);
    canvas.drawBitmap(flipIcon, corners[2] - flipIcon.getWidth() / 2f, corners[3] - flipIcon.getHeight() / 2f, null);
    canvas.drawBitmap(rotateIcon, corners[4] - rotateIcon.getWidth() / 2f, corners[5] - rotateIcon.getHeight() / 2f, null);
  }

  /** The colour for texts: the chosen text takes it, and so do new ones. */
  public void setStickerBkColor(int color) {
    bkColor = color;
    if (hasFocusSticker() && stickers.get(focusIndex).text != null) {
      stickers.get(focusIndex).color = color;
    }
    invalidate();
  }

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
