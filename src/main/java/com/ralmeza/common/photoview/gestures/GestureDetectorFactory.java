/*
 * Chooses the detector by SDK level: the base class below Eclair, the Eclair class below Froyo,
 * and the Froyo class otherwise. The listener is attached before the detector is returned.
 */
package com.ralmeza.common.photoview.gestures;

import android.content.Context;
import android.os.Build;

public final class GestureDetectorFactory
{
	public static GestureDetector2 create(Context context, OnGestureListener listener)
	{
		int sdk = Build.VERSION.SDK_INT;
		GestureDetector2 detector = null;
		if (sdk < Build.VERSION_CODES.ECLAIR)
			detector = new BaseGestureDetector(context);
		else if (sdk < Build.VERSION_CODES.FROYO)
			detector = new EclairGestureDetector(context);
		else
			detector = new FroyoGestureDetector(context);
		detector.setOnGestureListener(listener);
		return detector;
	}
}
