/*
 * Receives the gestures that GestureListener recognizes on the video.
 */
package com.brirenix.boringcore.media.gesture;

import android.view.MotionEvent;

public interface TouchCallback {

    void onSingleTap();

    void onDoubleTap();

    void onScroll(MotionEvent e1, float distanceX);

}
