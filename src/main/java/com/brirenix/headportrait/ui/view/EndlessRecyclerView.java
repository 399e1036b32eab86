/*
 * Turns RecyclerView scroll updates into three callbacks: reaching the end of the list, the first
 * visible position, and whether the list has left its top. Every callback depends on a
 * LinearLayoutManager, or a subclass such as GridLayoutManager; any other manager gets no
 * callbacks. Callers set the public loading flag to mute the end callback while a page is loading,
 * then clear it.
 */
package com.brirenix.headportrait.ui.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.ali.fixHelper;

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

    /**
     * A running sum of vertical scroll deltas since the view was created; nothing in this class
     * reads it.
     */
    private int scrollOffset;
    public boolean loading;
    private OnScrollToEndListener endListener;
    private OnScrollToPositionListener positionListener;
    private EndlessRecyclerView.OnStickListener stickListener;
    /**
     * The last stick state seen; it starts false, which matches a list shown from its top.
     */
    private boolean stick;

    public EndlessRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
    }

    /** Reports the end of the list (unless loading), the first position shown and whether the list left its top. */
    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        scrollOffset += dy;
        LayoutManager manager = getLayoutManager();
        if (!(manager instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager linear = (LinearLayoutManager) manager;
        // This fires only on a downward scroll (dy > 0) with the last item visible: with 20 items,
        // last visible position 19 fires. It fires again on every later downward step until
        // loading is set.
        if (endListener != null && !loading && dy > 0
                && linear.findLastVisibleItemPosition() >= linear.getItemCount() - 1) {
            endListener.onScrollToEnd();
        }
        if (positionListener != null) {
            positionListener.onScrollToPosition(linear.findFirstVisibleItemPosition());
        }
        // True once row 0 has scrolled out of view; the listener hears only changes, not every
        // scroll step.
        boolean nowStick = linear.findFirstVisibleItemPosition() > 0;
        if (stickListener != null && nowStick != stick) {
            stickListener.onStick(nowStick);
        }
        // Updated even without a listener, so one set later hears only the changes that follow.
        stick = nowStick;
    }

    public void setOnScrollToEnd(EndlessRecyclerView.OnScrollToEndListener l) {
        endListener = l;
    }

    public void setOnScrollToPosition(OnScrollToPositionListener l) {
        positionListener = l;
    }

    public void setStickIV(EndlessRecyclerView.OnStickListener l) {
        stickListener = l;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        return super.dispatchTouchEvent(e);
    }
}
