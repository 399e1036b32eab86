/*
 * Decodes images from resources, files and content URIs at a reduced sample size so their pixel
 * count stays near a screen-derived budget, and applies EXIF rotation to file images. Each decoder
 * reads only the bounds first, passes them to computeSampleSize, then decodes for real. Exceptions
 * and OutOfMemoryError are logged and the app storage is cleared instead of the error being
 * thrown.
 */
package com.ralmeza.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.text.TextUtils;

import com.ralmeza.common.app.AppContext;
import com.ralmeza.common.logger.MyLog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * @className BitmapUtils
 * @description 图片工具类
 */
public class BitmapUtils {

	private static final String TAG = BitmapUtils.class.getSimpleName();

	public static Bitmap decodeResource(Context context, int resourceId) {
		Bitmap bitmap = null;
		try {
			// First decode with inJustDecodeBounds=true to check dimensions
			final BitmapFactory.Options options = new BitmapFactory.Options();
			// With inJustDecodeBounds set, the decode only fills outWidth and outHeight and
			// allocates no pixels, so the sample size can be chosen before any memory is spent.
			options.inJustDecodeBounds = true;
			options.inDensity = DeviceInfo.getDensityDpi();
			// RGB_565 asks for 2 bytes per pixel instead of the 4 of ARGB_8888, halving memory and
			// dropping alpha.
			options.inPreferredConfig = Bitmap.Config.RGB_565;
			BitmapFactory.decodeResource(context.getResources(), resourceId, options);
			final int height = options.outHeight;
			final int width = options.outWidth;

			// A resource that is not a decodable image leaves the out sizes at zero or below, and
			// null is returned before computeSampleSize, which throws on them.
			if (height <= 0 || width <= 0) {
				return bitmap;
			}

			int inSampleSize = computeSampleSize(height, width);

			// Decode bitmap with inSampleSize set
			options.inJustDecodeBounds = false;
			options.inSampleSize = inSampleSize;

			bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId, options);

			if (!isBitmapValid(bitmap)) {
				bitmap = null;
			}

		} catch (Exception e) {
			MyLog.log(TAG, "exception e=" + e.getMessage());
			AppContext.getInstance().getStorage().clear();
		} catch (OutOfMemoryError oom) {
			MyLog.log(TAG, "error oom=" + oom.getMessage());
			AppContext.getInstance().getStorage().clear();
		}
		return bitmap;
	}

	public static Bitmap decodeFile(String path) {
		Bitmap bitmap = null;
		try {
			if (!TextUtils.isEmpty(path) && new File(path).exists()) {
				// First decode with inJustDecodeBounds=true to check dimensions
				final BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = true;
				options.inDensity = DeviceInfo.getDensityDpi();
				options.inPreferredConfig = Bitmap.Config.RGB_565;
				BitmapFactory.decodeFile(path, options);
				final int height = options.outHeight;
				final int width = options.outWidth;

				if (width <= 0 || height <= 0) {
					return bitmap;
				}

				int inSampleSize = computeSampleSize(height, width);

				// Decode bitmap with inSampleSize set
				options.inJustDecodeBounds = false;
				options.inSampleSize = inSampleSize;

				Bitmap decoded = BitmapFactory.decodeFile(path, options);

				if (isBitmapValid(decoded)) {
					int orientation = 0;
					try {
						ExifInterface exif = new ExifInterface(path);
						// Orientation 0 means no tag; a failed EXIF read also leaves 0, and
						// rotateByOrientation then returns the bitmap unchanged.
						orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
					} catch (IOException e) {
						e.printStackTrace();
					}
					bitmap = rotateByOrientation(decoded, orientation);
				}
			}
		} catch (Exception e) {
			MyLog.log(TAG, "exception e=" + e.getMessage());
			AppContext.getInstance().getStorage().clear();
		} catch (OutOfMemoryError oom) {
			MyLog.log(TAG, "error oom=" + oom.getMessage());
			AppContext.getInstance().getStorage().clear();
		}
		return bitmap;
	}

	/**
	 * Returns a power-of-two sample size that brings height times width under getMaxPixels(). On a
	 * 720x1280 screen the budget is 1,105,920; a 4000x3000 image has 12,000,000 pixels,
	 * sqrt(10.85) rounds up to 4, and 12,000,000 is not above 1,105,920 * 16, so 4 is returned and
	 * the image decodes at 1000x750. Only the product is used, so argument order does not matter.
	 */
	public static int computeSampleSize(int height, int width) {
		int minSampleSize = 1;

		if (width <= 0 || height <= 0) {
			throw new RuntimeException("the target width and height must larger than zero!");
		}

		int maxPixels = getMaxPixels();

		int initialSize = (int) Math.ceil(Math.sqrt((float) (height * width) / maxPixels));

		// The loop corrects for float rounding in the square root, so the budget times initialSize
		// squared always covers the pixel count.
		while (height * width > maxPixels * initialSize * initialSize) {
			initialSize++;
		}

		initialSize = initialSize >= 1 ? initialSize : minSampleSize;

		// Rounding up to a power of two keeps the result at or above the computed size, so the
		// budget still holds.
		return nextPowerOfTwo(initialSize);
	}

	/**
	 * Returns the smallest power of two not below x: 3 gives 4, 5 gives 8, and any x of 1 or less
	 * gives 1.
	 */
	public static int nextPowerOfTwo(int x) {
		int powOf2 = 1;
		while (x > powOf2) {
			powOf2 *= 2;
		}
		return powOf2;
	}

	/**
	 * 筛选合适的分辨率系数
	 */
	public static int getMaxPixels() {
		int screenWidth = DeviceInfo.getShortSide();
		int screenHeight = DeviceInfo.getLongSide();

		// Multiplying before dividing keeps integer division from losing much: a 720x1280 screen
		// gives 1,105,920, while 1080x1920 gives 2,488,320, which the cap below lowers to
		// 1,125,000.
		int maxPixels = screenWidth * screenHeight * 6 / 5;

		return Math.min(maxPixels, 1125000);
	}

	/**
	 * 根据标识位置，旋转图片
	 */
	public static Bitmap rotateByOrientation(Bitmap srcBitmap, int orientation) {
		// EXIF orientation values run 1 to 8. Only 3 (rotate 180), 4 (flip vertical), 6 (rotate
		// 90) and 8 (rotate 270) are redrawn; 0, 1 and out-of-range values return the source as
		// is, and 2, 5 and 7 return it unchanged when it is valid.
		Bitmap destBitmap = srcBitmap;

		if (orientation < 2 || orientation > 8) {
			return destBitmap;
		}

		if (!isBitmapValid(destBitmap)) {
			return null;
		}

		int width = destBitmap.getWidth();
		int height = destBitmap.getHeight();

		try {
			switch (orientation) {
			case android.media.ExifInterface.ORIENTATION_ROTATE_180:
			case android.media.ExifInterface.ORIENTATION_FLIP_VERTICAL:
				// Each redrawing case draws into a new RGB_565 bitmap and then recycles srcBitmap,
				// so callers must switch to the returned bitmap.
				destBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
				Canvas cavans1 = new Canvas(destBitmap);
				cavans1.rotate(180);
				// Translate then rotate maps a source point (x, y) to (width - x, height - y), a
				// half turn inside the same bounds.
				cavans1.translate(-width, -height);
				if (orientation == android.media.ExifInterface.ORIENTATION_FLIP_VERTICAL) {
					// A vertical flip is the half turn mirrored left to right.
					cavans1.scale(-1, 1, width / 2f, 0);
				}
				cavans1.drawBitmap(srcBitmap, new Matrix(), null);
				srcBitmap.recycle();
				break;
			case android.media.ExifInterface.ORIENTATION_ROTATE_90:
				// Width and height swap for quarter turns. Here (x, y) goes to (height - y, x), a
				// clockwise turn; the 270 case below maps it to (y, width - x).
				destBitmap = Bitmap.createBitmap(height, width, Bitmap.Config.RGB_565);
				Canvas cavans2 = new Canvas(destBitmap);
				cavans2.rotate(90);
				cavans2.translate(0, -height);
				cavans2.drawBitmap(srcBitmap, new Matrix(), null);
				srcBitmap.recycle();
				break;
			case android.media.ExifInterface.ORIENTATION_ROTATE_270:
				destBitmap = Bitmap.createBitmap(height, width, Bitmap.Config.RGB_565);
				Canvas cavans3 = new Canvas(destBitmap);
				cavans3.rotate(-90);
				cavans3.translate(-width, 0);
				cavans3.drawBitmap(srcBitmap, new Matrix(), null);
				srcBitmap.recycle();
				break;
			default:
				break;
			}
		} catch (Exception e) {
			MyLog.log(TAG, "exception e=" + e.getMessage());
			AppContext.getInstance().getStorage().clear();
			// On failure null is returned; srcBitmap's recycle comes last in each case, so it is
			// still intact.
			destBitmap = null;
		} catch (OutOfMemoryError oom) {
			MyLog.log(TAG, "error oom=" + oom.getMessage());
			AppContext.getInstance().getStorage().clear();
			destBitmap = null;
		}
		return destBitmap;
	}

	/**
	 * bitmap是否有效
	 */
	public static boolean isBitmapValid(Bitmap bitmap) {
		boolean isValid = true;

		if (bitmap == null) {
			isValid = false;
		} else {
			if (bitmap.isRecycled()) {
				isValid = false;
			} else {
				if (bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
					isValid = false;
				}
			}
		}
		return isValid;
	}

	/**
	 * 通过URI获取图片位图
	 */
	public static Bitmap decodeUri(Context context, Uri uri) {
		Bitmap bitmap = null;
		InputStream in = null;
		try {
			in = context.getContentResolver().openInputStream(uri);
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			o.inDensity = DeviceInfo.getDensityDpi();
			o.inPreferredConfig = Bitmap.Config.RGB_565;
			BitmapFactory.decodeStream(in, null, o);
			// A content stream cannot be rewound, so the bounds pass uses this stream and the real
			// decode opens a second one. Unlike decodeFile, no EXIF rotation is applied.
			in.close();
			int width = o.outWidth;
			int height = o.outHeight;

			if (width <= 0 || height <= 0) {
				return bitmap;
			}

			int inSampleSize = computeSampleSize(width, height);

			o.inJustDecodeBounds = false;
			o.inSampleSize = inSampleSize;
			in = context.getContentResolver().openInputStream(uri);
			bitmap = BitmapFactory.decodeStream(in, null, o);
			in.close();

		} catch (Exception e) {
			MyLog.log(TAG, "exception e=" + e.getMessage());
			AppContext.getInstance().getStorage().clear();
		} catch (OutOfMemoryError oom) {
			MyLog.log(TAG, "error oom=" + oom.getMessage());
			AppContext.getInstance().getStorage().clear();
		} finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch (IOException e) {
			}
		}
		return bitmap;
	}

	/**
	 * drawable转换成bitmap
	 * 
	 * @param drawable
	 *            drawable对象
	 */
	public static Bitmap drawableToBitmap(Drawable drawable) {
		Bitmap bitmap = null;
		try {
			// A drawable without an intrinsic size reports -1, createBitmap throws on that, and
			// null is returned after the catch.
			int width = drawable.getIntrinsicWidth();
			int height = drawable.getIntrinsicHeight();
			bitmap = Bitmap.createBitmap(width, height, drawable.getOpacity() == PixelFormat.OPAQUE
					? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			drawable.setBounds(0, 0, width, height);
			drawable.draw(canvas);
		} catch (Exception e) {
			MyLog.log(TAG, "exception e=" + e.getMessage());
			AppContext.getInstance().getStorage().clear();
		} catch (OutOfMemoryError oom) {
			MyLog.log(TAG, "error oom=" + oom.getMessage());
			AppContext.getInstance().getStorage().clear();
		}
		return bitmap;
	}
}
