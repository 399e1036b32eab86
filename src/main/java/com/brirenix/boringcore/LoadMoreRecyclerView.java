/*
 * RecyclerView that calls a listener when the user nears the end of a list laid out by a
 * LinearLayoutManager. onScrolled adds each vertical delta to a running offset and checks on
 * downward moves. onScrollStateChanged checks again when scrolling stops, but only while that
 * offset is positive. Both paths share checkEnd, which needs a listener, a linear layout manager
 * and an adapter before it compares the last visible position with the item count.
 */
package com.brirenix.boringcore;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.ali.fixHelper;

public class LoadMoreRecyclerView extends RecyclerView {

    public interface OnScrollToEndListener {
        void onScrollToEnd();
    }

    static {
        fixHelper.fixfunc(new int[]{187, 188, 189, 190, 191, 192});
    }

    private OnScrollToEndListener scrollEndListener;
    /**
     * Sum of every dy passed to onScrolled since construction and never reset, so a positive value
     * means more downward than upward scrolling so far.
     */
    private int scrollOffset;

    public LoadMoreRecyclerView(Context context) {
        super(context);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnScrollToEnd(OnScrollToEndListener listener) {
        scrollEndListener = listener;
    }

    /** A scroll that comes to rest with the last row shown asks for more. */
    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && scrollOffset > 0) {
            checkEnd();
        }
    }

    /** Scrolling down to within two rows of the end asks for more. */
    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        scrollOffset += dy;
        if (dy > 0) {
            checkEnd();
        }
    }

    /**
     * Fires when the last visible position is within the final two adapter positions: with 20
     * items, position 18 triggers it (18 >= 20 - 2). Nothing prevents repeats, so the listener may
     * be called on many consecutive scroll events near the end.
     */
    private void checkEnd() {
        if (scrollEndListener != null && getLayoutManager() instanceof LinearLayoutManager && getAdapter() != null
                && ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition() >= getAdapter().getItemCount() - 2) {
            scrollEndListener.onScrollToEnd();
        }
    }
}
