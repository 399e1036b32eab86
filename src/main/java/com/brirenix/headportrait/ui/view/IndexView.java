/*
 * Draws LETTERS as a vertical strip, giving each letter an equal slice of the view's height. The
 * highlighted index comes either from outside through setHighLightIndex or from a finger, handled
 * in dispatchTouchEvent. While touching, outside updates are ignored, so a list scrolled by the
 * touch cannot move the highlight away from the finger. The highlighted index is saved and
 * restored with the view state.
 */
package com.brirenix.headportrait.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ali.fixHelper;
import com.brirenix.headportrait.sorting.CategoryStore;

public class IndexView extends View {
    private Paint paint;
    private float letterHeight;
    /**
     * The position in LETTERS that is highlighted; -1 means none, which is also the default when
     * restoring state.
     */
    private int highLightIndex;
    /**
     * True from the first touch event until the finger lifts or the gesture is cancelled.
     */
    private boolean touching;
    private OnIndexChangeListener indexListener;

    static {
        // Native method bodies are supplied through fixHelper
        fixHelper.fixfunc(new int[]{9472, 9473, 9474, 9475, 9476, 9477, 9478, 9479, 9480, 9481});
    }

    public static interface OnIndexChangeListener {
        public void onIndexChanged(int newIndex, boolean touching);
    }

    /** The letters drawn, top to bottom; an index is a position in it. */
    public static final String LETTERS = CategoryStore.LETTERS;
    private static final int TEXT_COLOR = 0xFF757575;
    private static final int HIGHLIGHT_COLOR = 0xFF1E88E5;
    private static final int TOUCH_BACKGROUND = 0x22000000;

    public IndexView(Context context) {
        super(context);
        init(context);
    }

    public IndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public IndexView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        // Uses scaledDensity, so the letter size follows the user's font size setting.
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
        highLightIndex = -1;
    }

    /** Highlights the letter of the list's top row; ignored while a finger is on the strip. */
    public void setHighLightIndex(int selectedIndex) {
        if (!touching && selectedIndex != highLightIndex) {
            highLightIndex = selectedIndex;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Recomputed on every draw, so a change in height needs no extra handling.
        letterHeight = getHeight() / (float) LETTERS.length();
        if (touching) {
            canvas.drawColor(TOUCH_BACKGROUND);
        }
        for (int i = 0; i < LETTERS.length(); i++) {
            paint.setColor(i == highLightIndex ? HIGHLIGHT_COLOR : TEXT_COLOR);
            paint.setFakeBoldText(i == highLightIndex);
            // Centres the text in its slice; ascent is negative. With a slice of 20, ascent -11
            // and descent 3, the baseline sits at 20*i + 14.
            float baseline = letterHeight * i + (letterHeight - paint.ascent() - paint.descent()) / 2;
            canvas.drawText(LETTERS.substring(i, i + 1), getWidth() / 2f, baseline, paint);
        }
    }

    /** A finger on the strip picks the letter under it; the listener hears each new letter, and the release. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        // On release, the listener gets the current highlight with touching false; true is
        // returned, so the strip keeps the whole gesture.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
            invalidate();
            if (indexListener != null) {
                indexListener.onIndexChanged(highLightIndex, false);
            }
            return true;
        }
        letterHeight = getHeight() / (float) LETTERS.length();
        // The slice under the finger, clamped to the strip: with slices of 10, y 35 gives 3, y -5
        // gives 0, and a y past the bottom gives the last letter.
        int index = Math.max(0, Math.min(LETTERS.length() - 1, (int) (e.getY() / letterHeight)));
        // The first touch event always reports, even on the letter already highlighted; after
        // that, only a move to a new letter reports.
        boolean changed = !touching || index != highLightIndex;
        touching = true;
        if (changed) {
            highLightIndex = index;
            invalidate();
            if (indexListener != null) {
                indexListener.onIndexChanged(index, true);
            }
        }
        return true;
    }

    public void setIndexChangeListener(OnIndexChangeListener listener) {
        indexListener = listener;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putParcelable("super", super.onSaveInstanceState());
        state.putInt("highLightIndex", highLightIndex);
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Expects the Bundle built by onSaveInstanceState above, with the parent's state under
        // "super".
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable("super"));
        highLightIndex = bundle.getInt("highLightIndex", -1);
    }
}
