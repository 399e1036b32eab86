package com.brirenix.headportrait.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.ali.fixHelper;
import com.brirenix.headportrait.R;

/**
 * EditText that is its own TextWatcher, focus listener and key listener, so all three callbacks
 * share the fields below.
 */
public class IOSSearchBar extends EditText implements TextWatcher, View.OnFocusChangeListener, View.OnKeyListener {
    private Drawable[] drawables;
    private Drawable clearIcon;
    private Drawable searchIcon;
    private Rect textBounds;
    private int iconSize;
    private OnStateChangeListener stateListener;
    private boolean drawableVisible;
    private boolean searchMode;
    private boolean shrunk;
    private int shrinkLength;
    private int minWidth;
    private int touchX;
    private int touchSlop;

    static {
        // Native method bodies are supplied through fixHelper
        fixHelper.fixfunc(new int[]{8364, 8365, 8366, 8367, 8368, 8369, 8370, 8371, 8372, 8373, 8374, 8375, 8376, 8377,
                8378, 8379});
    }

    /**
     * onSubmit receives the bar, onEmptyChanged whether the text is empty, and onShrunkChanged whether
     * the bar is shrunk.
     */
    public static interface OnStateChangeListener {
        public void onSubmit(View v);
        public void onEmptyChanged(boolean empty);
        public void onShrunkChanged(boolean shrunk);
    }

    /**
     * Layout inflation uses the two-argument constructor. The one-argument form serves creation in
     * code, and the three-argument form serves styled inflation.
     */
    public IOSSearchBar(Context context) {
        super(context);
        init(context);
    }

    public IOSSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public IOSSearchBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * One line with the search icon at its start and the clear icon at its end while there is
     * text to clear; Enter (or the keyboard's search key, which TextView sends as Enter) submits.
     * The text changes reach onTextChanged from TextView itself, so the bar does not also watch
     * its own text.
     */
    private void init(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        iconSize = (int) (16 * getResources().getDisplayMetrics().density);
        searchIcon = getResources().getDrawable(R.drawable.ic_search);
        searchIcon.setBounds(0, 0, iconSize, iconSize);
        clearIcon = getResources().getDrawable(R.drawable.ic_search_clear);
        clearIcon.setBounds(0, 0, iconSize, iconSize);
        textBounds = new Rect();
        setSingleLine(true);
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        setCompoundDrawablePadding(iconSize / 2);
        setOnFocusChangeListener(this);
        setOnKeyListener(this);
        setShrinkMode(true);
    }

    /** In shrink mode an empty bar without focus shows its icon and hint in its middle. */
    public void setShrinkMode(boolean shrink) {
        searchMode = shrink;
        updateState();
    }

    /** Leaves editing: the bar loses its focus and the keyboard hides; the text stays. */
    public void leaveEditing() {
        clearFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    private void updateState() {
        if (textBounds == null) {
            return; // TextView sets its text before this bar's fields are there
        }
        boolean empty = length() == 0;
        drawableVisible = !empty && hasFocus();
        setCompoundDrawables(searchIcon, null, drawableVisible ? clearIcon : null, null);
        drawables = getCompoundDrawables();
        boolean nowShrunk = searchMode && empty && !hasFocus();
        if (nowShrunk != shrunk) {
            shrunk = nowShrunk;
            if (stateListener != null) {
                stateListener.onShrunkChanged(shrunk);
            }
        }
        invalidate();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        updateState();
        if (stateListener != null) {
            stateListener.onEmptyChanged(length() == 0);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        updateState();
    }

    /** A tap on the clear icon empties the bar. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchX = (int) event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_UP && drawableVisible
                && Math.abs(event.getX() - touchX) <= touchSlop
                && touchX >= getWidth() - getPaddingRight() - iconSize - touchSlop) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * This sees key events before the input method does, which is where the back key can be caught
     * while the keyboard is showing.
     */
    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.KEYCODE_BACK && hasFocus()) {
            if (e.getAction() == KeyEvent.ACTION_UP) {
                leaveEditing();
            }
            return true;
        }
        return super.dispatchKeyEventPreIme(e);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!shrunk || getHint() == null) {
            super.onDraw(canvas);
            return;
        }
        String hint = getHint().toString();
        getPaint().getTextBounds(hint, 0, hint.length(), textBounds);
        int content = iconSize + getCompoundDrawablePadding() + textBounds.width();
        int room = getWidth() - getPaddingLeft() - getPaddingRight();
        canvas.save();
        canvas.translate(Math.max(0, (room - content) / 2), 0);
        super.onDraw(canvas);
        canvas.restore();
    }

    /**
     * Required by TextWatcher alongside onTextChanged and afterTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
    @Override
    public void afterTextChanged(Editable s) {
    }

    public native void setShrinkLength(int length);

    /** Enter submits: the keyboard hides and the listener gets the bar. */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_ENTER) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_UP) {
            leaveEditing();
            if (stateListener != null) {
                stateListener.onSubmit(this);
            }
        }
        return true;
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        stateListener = listener;
    }
}
