package com.ralmeza.common.photoview.gestures;

import android.content.Context;
import android.os.Build;

public final class GestureDetectorFactory
{
	public static GestureDetector2 create(Context context, OnGestureListener listener)
	{
		int i = Build.VERSION.SDK_INT;
		GestureDetector2 detector = null;
		// Every branch assigns, so detector is never null below.
		if (i < 5)
			detector = new BaseGestureDetector(context);
		else if (i < 8)
			detector = new EclairGestureDetector(context);
		else
			detector = new FroyoGestureDetector(context);
		// The listener is set here, so callers get a wired detector.
		detector.setOnGestureListener(listener);
		return detector;
	}
}
