/*
 * Hands out view ids from a process-wide counter and converts dp to pixels.
 */
package com.brirenix.boringcore.util;

import android.content.res.Resources;
import android.util.TypedValue;

import java.util.concurrent.atomic.AtomicInteger;

public class DisplayUtils {

    /**
     * Returns the current counter value and advances it with compareAndSet, retrying when another
     * thread changed it first; after 16777215 the next value is 1, so ids run from 1 to 16777215
     * and are never 0.
     */
    public static int nextId() {
        for (;;) {
            final int val = idCounter.get();
            int nexId = val + 1;
            if (nexId > 16777215) {
                nexId = 1;
            }
            if (idCounter.compareAndSet(val, nexId)) {
                return val;
            }
        }
    }

    /**
     * The cast truncates: at density 1.5, 3dp is 4.5px and becomes 4.
     */
    public static int dpToPx(float dp, Resources res) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, res.getDisplayMetrics());
    }

    /**
     * Source of the ids handed out by nextId()
     */
    private static final AtomicInteger idCounter = new AtomicInteger(1);
}
