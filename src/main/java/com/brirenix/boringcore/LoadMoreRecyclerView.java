package com.brirenix.boringcore;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.ali.fixHelper;

/**
 * RecyclerView that holds one OnScrollToEndListener and a scroll offset. The three constructors
 * only forward to RecyclerView and set neither field.
 */
public class LoadMoreRecyclerView extends RecyclerView {

    public interface OnScrollToEndListener {
        void onScrollToEnd();
    }

    static {
        fixHelper.fixfunc(new int[]{187, 188, 189, 190, 191, 192});
    }

    private OnScrollToEndListener scrollEndListener;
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

    public native void setOnScrollToEnd(OnScrollToEndListener listener);

    @Override
    public native void onScrollStateChanged(int state);

    @Override
    public native void onScrolled(int dx, int dy);
}
