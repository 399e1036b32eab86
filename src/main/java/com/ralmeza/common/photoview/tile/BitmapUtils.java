package com.ralmeza.common.photoview.tile;

import android.graphics.Bitmap;

public class BitmapUtils {

	public static boolean isValid(Bitmap bitmap) {
		return (bitmap != null) && !bitmap.isRecycled() && bitmap.getWidth() > 0
				&& bitmap.getHeight() > 0;
	}

	// Square root of the area measured in units of 360000 pixels (integer division).
	public static double computeSampleScale(int width, int height) {
		// For example, 1200x1200 gives 1440000 / 360000 = 4, so 2.0. A side of zero or less gives
		// 1.0.
		return width > 0 && height > 0 ? Math.sqrt(width * height / 360000)
				: 1.0d;
	}

	// Picks the power of two closest to the given scale.
	public static int computeSampleSize(float scale) {
		int sample = 1;
		int remaining = (int) scale;
		if (remaining > 2) {
			do {
				sample *= 2;
				remaining /= 2;
			} while (remaining > 2);
		}
		// Ties go to the larger size: 3.0 gives 4 and 6.0 gives 8. Anything below 1.5 gives 1.
		if (Math.abs(sample - scale) < Math.abs(sample * 2 - scale))
			return sample;
		return 2 * sample;
	}

}
