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
import android.widget.EditText;

import com.ali.fixHelper;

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
     * a(View) receives the bar, a(boolean) whether the text is empty, and b(boolean) whether the
     * bar is shrunk.
     */
    public static interface OnStateChangeListener {
        public void a(View v);
        public void a(boolean empty);
        public void b(boolean shrunk);
    }

    /**
     * Layout inflation uses the two-argument constructor. The one-argument form serves creation in
     * code, and the three-argument form serves styled inflation.
     */
    public IOSSearchBar(Context context) {
        super(context);
    }

    public IOSSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IOSSearchBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private native void a(Context context);

    public native void setShrinkMode(boolean shrink);

    public native void a();

    @Override
    public native void onTextChanged(CharSequence s, int start, int before, int count);

    @Override
    public native void onFocusChange(View v, boolean hasFocus);

    @Override
    public native boolean onTouchEvent(MotionEvent event);

    /**
     * This sees key events before the input method does, which is where the back key can be caught
     * while the keyboard is showing.
     */
    @Override
    public native boolean dispatchKeyEventPreIme(KeyEvent e);

    @Override
    protected native void onDraw(Canvas canvas);

    /**
     * Required by TextWatcher alongside onTextChanged and afterTextChanged.
     */
    @Override
    public native void beforeTextChanged(CharSequence s, int start, int count, int after);
    @Override
    public native void afterTextChanged(Editable s);

    public native void setShrinkLength(int length);

    @Override
    public native boolean onKey(View v, int keyCode, KeyEvent event);

    public native void setOnStateChangeListener(OnStateChangeListener listener);
}
