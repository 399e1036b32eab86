/*
 * Abstract fling scroller: a static factory picks the subclass for the running API level, and each
 * subclass supplies the fling, position and finish calls.
 */
package com.ralmeza.common.photoview.scroller;

import android.content.Context;
import android.os.Build;

/**
 * Fling scroller over the platform scroller that the API level has.
 */
public abstract class ScrollHelper {

    /**
     * Below API 9 (Gingerbread) it gives ScrollerWrapper, below API 14 (Ice Cream Sandwich)
     * OverScrollerWrapper, and otherwise IcsOverScroller; API 10, for example, gets
     * OverScrollerWrapper.
     */
    public static ScrollHelper getScroller(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            return new ScrollerWrapper(context);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return new OverScrollerWrapper(context);
        }
        return new IcsOverScroller(context);
    }

    public abstract boolean computeScrollOffset();

    public abstract void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX,
            int minY, int maxY, int overX, int overY);

    public abstract void forceFinished(boolean finished);

    public abstract int getCurrX();

    public abstract int getCurrY();

    public abstract boolean isFinished();
}
