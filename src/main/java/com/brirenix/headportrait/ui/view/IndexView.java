package com.brirenix.headportrait.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ali.fixHelper;

/**
 * Index strip that reports the new index, and whether a finger is down, to a single listener.
 */
public class IndexView extends View {
    private Paint paint;
    private float letterHeight;
    private int highLightIndex;
    private boolean touching;
    private OnIndexChangeListener indexListener;

    static {
        // Native method bodies are supplied through fixHelper
        fixHelper.fixfunc(new int[]{9472, 9473, 9474, 9475, 9476, 9477, 9478, 9479, 9480, 9481});
    }

    /**
     * Receives the new index together with the touching flag.
     */
    public static interface OnIndexChangeListener {
        public void onIndexChanged(int newIndex, boolean touching);
    }

    public IndexView(Context context) {
        super(context);
    }

    /**
     * Layout XML inflation needs this two-argument constructor.
     */
    public IndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndexView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private native void a(Context context);

    public native void setHighLightIndex(int selectedIndex);

    @Override
    protected native void onDraw(Canvas canvas);

    @Override
    public native boolean dispatchTouchEvent(MotionEvent e);

    public native void setIndexChangeListener(OnIndexChangeListener listener);

    /**
     * State is saved through this override, and Android saves view state only when the view has an
     * id.
     */
    @Override
    protected native Parcelable onSaveInstanceState();

    @Override
    protected native void onRestoreInstanceState(Parcelable state);
}
