package com.brirenix.headportrait.ui.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.ali.fixHelper;

/**
 * RecyclerView with three single-listener hooks: end reached, scroll position and stick state. It
 * keeps one field per listener kind.
 */
public class EndlessRecyclerView extends RecyclerView {

    public static interface OnScrollToEndListener {
        public void onScrollToEnd();
    }

    public static interface OnScrollToPositionListener {
        public void onScrollToPosition(int pos);
    }

    public static interface OnStickListener{
        public void onStick(boolean stick);
    }

    static {
        // Native method bodies are supplied through fixHelper
        fixHelper.fixfunc(new int[]{6627, 6628, 6629, 6630, 6631, 6632, 6633});
    }

    private int scrollOffset;
    /**
     * Public and writable from outside, unlike the other fields.
     */
    public boolean loading;
    private OnScrollToEndListener endListener;
    private OnScrollToPositionListener positionListener;
    private EndlessRecyclerView.OnStickListener stickListener;
    private boolean stick;

    /**
     * Only the XML constructor exists, so this view must be inflated from layout or built with an
     * AttributeSet.
     */
    public EndlessRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public native void onScrollStateChanged(int state);

    @Override
    public native void onScrolled(int dx, int dy);

    public native void setOnScrollToEnd(EndlessRecyclerView.OnScrollToEndListener l);

    public native void setOnScrollToPosition(OnScrollToPositionListener l);

    public native void setStickIV(EndlessRecyclerView.OnStickListener l);

    @Override
    public native boolean dispatchTouchEvent(MotionEvent e);
}
